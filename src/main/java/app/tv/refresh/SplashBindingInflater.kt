/*
 * Adapts the generated splash binding's static inflate call into a function value that takes an
 * inflater, an optional parent and an attach flag.
 */
package app.tv.refresh

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentSplashBinding

internal object SplashBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSplashBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): FragmentSplashBinding {
        return FragmentSplashBinding.inflate(inflater, parent, attachToRoot)
    }
}
