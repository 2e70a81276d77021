/*
 * Wraps the static inflate of the binding imported as VodDetailsFooterBinding in a function object
 * that callers can pass as an inflater lambda.
 */
package app.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.TextOnlyBindingBase as VodDetailsFooterBinding

object VodDetailsFooterInflater : (LayoutInflater, ViewGroup?, Boolean) -> VodDetailsFooterBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): VodDetailsFooterBinding {
        return VodDetailsFooterBinding.inflate(inflater, parent, attachToRoot)
    }
}
