package app.settings.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.SettingsToggleButtonBinding

/**
 * A class that can inflate instances of {@link SettingsToggleButtonBinding}.
 */
class ToggleButtonInflater : (LayoutInflater, ViewGroup?, Boolean) -> SettingsToggleButtonBinding  {
	override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, b: Boolean): SettingsToggleButtonBinding {
		return SettingsToggleButtonBinding.inflate(inflater, parent, b)
	}
}
