/*
 * Inflates the fragment_filter_categories layout with the given parent and attach flag. It wraps
 * the root in a DividedRowBinding. As a single object, it can be passed as an inflater function.
 */
package app.scenes

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.VerticalGridPairBinding as FragmentFilterCategoriesBinding

object FilterCategoriesInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentFilterCategoriesBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): FragmentFilterCategoriesBinding {
        return app.ui.inflateBinding(inflater, com.zalsavia.ipflix.R.layout.fragment_filter_categories, parent, attachToRoot) { app.ui.binding.DividedRowBinding(it) }
    }
}
