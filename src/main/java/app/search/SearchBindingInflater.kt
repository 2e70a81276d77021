/*
 * Inflates the search fragment layout into a binding object, so it can be passed wherever a
 * three-argument inflater function is expected.
 */
package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.SearchBarBaseBinding as FragmentSearchBinding
import androidx.databinding.DataBindingUtil
import com.zalsavia.ipflix.R

object SearchBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSearchBinding> {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentSearchBinding {
        // The lambda builds a SearchBarBinding from what it receives, and it is returned as the
        // base binding type.
        return app.ui.inflateBinding(inflater, R.layout.fragment_search, group, attachToParent) { app.ui.binding.SearchBarBinding(it) }
    }
}
