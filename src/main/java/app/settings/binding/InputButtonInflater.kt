package app.settings.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.SettingsInputButtonBinding

/**
 * A class that can inflate instances of {@link SettingsInputButtonBinding}.
 */
class InputButtonInflater : (LayoutInflater, ViewGroup?, Boolean) -> SettingsInputButtonBinding  {
	override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, b: Boolean): SettingsInputButtonBinding {
		return SettingsInputButtonBinding.inflate(inflater, parent, b)
	}
}
