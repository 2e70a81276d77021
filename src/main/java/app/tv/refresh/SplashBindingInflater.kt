/*
 * Inflates the splash layout into its binding (built on the view, as the data-binding mapper
 * cannot match the layout tags), as a function value that takes an inflater, an optional parent
 * and an attach flag.
 */
package app.tv.refresh

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.BannerProgressBinding
import app.ui.binding.ProgressTextBinding
import com.zalsavia.ipflix.R

internal object SplashBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ProgressTextBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ProgressTextBinding {
        val view = inflater.inflate(R.layout.fragment_splash, parent, false)
        if (attachToRoot) parent!!.addView(view)
        return BannerProgressBinding(view)
    }
}
