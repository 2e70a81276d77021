/*
 * Exposes the time-picker dialog binding's inflate as a function value, so it can be passed
 * wherever a three-argument binding factory is expected.
 */
package app.replay

import app.ui.inflateBinding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.AbstractButtonsBinding as DialogTimePickerBinding
import app.ui.binding.ReminderFormBinding

internal object DialogTimePickerInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogTimePickerBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogTimePickerBinding {
        return inflateBinding(inflater, com.zalsavia.ipflix.R.layout.dialog_time_picker, parent, attachToParent, ::ReminderFormBinding)
    }
}
