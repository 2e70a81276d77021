/*
 * Inflates the fragment_update layout through inflateBinding and wraps the result in
 * FragmentUpdateBinding, and as a function object it can be passed wherever an inflater lambda is
 * expected.
 */
package update

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zalsavia.ipflix.R
import app.ui.binding.FragmentUpdateBinding

object UpdateBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentUpdateBinding {
    override operator fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentUpdateBinding = app.ui.inflateBinding(inflater, R.layout.fragment_update, container, attachToParent) { app.ui.binding.FragmentUpdateBinding(it) }
}
