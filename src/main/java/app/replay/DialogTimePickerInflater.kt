/*
 * Exposes the time-picker dialog binding's inflate as a function value, so it can be passed
 * wherever a three-argument binding factory is expected.
 */
package app.replay

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.AbstractButtonsBinding as DialogTimePickerBinding

internal object DialogTimePickerInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogTimePickerBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogTimePickerBinding {
        return DialogTimePickerBinding.inflate(inflater, parent, attachToParent)
    }
}
