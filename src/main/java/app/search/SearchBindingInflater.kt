package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.selleren.atv.databinding.FragmentSearchBinding

object SearchBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSearchBinding> {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentSearchBinding {
        return FragmentSearchBinding.inflate(inflater, group, attachToParent)
    }
}
