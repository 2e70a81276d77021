/*
 * Inflates the root placeholder layout without letting the inflater attach it, then wraps the view
 * in a TitleBlockBinding.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.TitleBlockBaseBinding
import app.ui.binding.TitleBlockBinding
import com.zalsavia.ipflix.R

/**
 * Inflates the root placeholder layout and returns it as a TitleBlockBaseBinding.
 */
object RootPlaceholderInflater : (LayoutInflater, ViewGroup?, Boolean) -> TitleBlockBaseBinding {
    override operator fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, isCreate: Boolean): TitleBlockBaseBinding {
        val view = layoutInflater.inflate(R.layout.fragment_root_placeholder, viewGroup, false)
        // The view is added by hand only when isCreate is true, and viewGroup must then be
        // non-null or the !! throws.
        if (isCreate) viewGroup!!.addView(view)
        return TitleBlockBinding(view)
    }
}
