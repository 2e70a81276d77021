package app.scenes

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.selleren.atv.databinding.FragmentFilterCategoriesBinding

object FilterCategoriesInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentFilterCategoriesBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): FragmentFilterCategoriesBinding {
        return FragmentFilterCategoriesBinding.inflate(inflater, parent, attachToRoot)
    }
}
