/*
 * Acts as a singleton function value that produces the settings picker button binding for callers
 * expecting a (LayoutInflater, ViewGroup?, Boolean) factory.
 */
package app.settings.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.LeadingTrailingBase as SettingsPickerButtonBinding
import androidx.databinding.DataBindingUtil
import com.zalsavia.ipflix.R

/**
 * A class that can inflate instances of {@link SettingsPickerButtonBinding}.
 */
object PickerButtonInflater : (LayoutInflater, ViewGroup?, Boolean) -> SettingsPickerButtonBinding  {
	override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, b: Boolean): SettingsPickerButtonBinding {
		// R.layout.settings_picker_button goes to inflateBinding with the untouched parent and
		// flag, and the result is wrapped in LeadingTrailingBinding2 and typed as
		// LeadingTrailingBase.
		return app.ui.inflateBinding(inflater, R.layout.settings_picker_button, parent, b) { app.ui.binding.LeadingTrailingBinding2(it) }
	}
}
