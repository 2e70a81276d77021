package app.settings.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.SettingsActionButtonBinding

/**
 * A class that can inflate instances of {@link SettingsActionButtonBinding}.
 */
class ActionButtonSecondInflater : (LayoutInflater, ViewGroup?, Boolean) -> SettingsActionButtonBinding  {
	override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, b: Boolean): SettingsActionButtonBinding {
		return SettingsActionButtonBinding.inflate(inflater, parent, b)
	}
}
