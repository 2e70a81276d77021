package app.settings.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.SettingsPickerButtonBinding

/**
 * A class that can inflate instances of {@link SettingsPickerButtonBinding}.
 */
class PickerButtonInflater : (LayoutInflater, ViewGroup?, Boolean) -> SettingsPickerButtonBinding  {
	override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, b: Boolean): SettingsPickerButtonBinding {
		return SettingsPickerButtonBinding.inflate(inflater, parent, b)
	}
}
