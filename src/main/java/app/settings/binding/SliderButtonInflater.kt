package app.settings.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.SettingsSliderButtonBinding

/**
 * A class that can inflate instances of {@link SettingsSliderButtonBinding}.
 */
class SliderButtonInflater : (LayoutInflater, ViewGroup?, Boolean) -> SettingsSliderButtonBinding  {
	override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, b: Boolean): SettingsSliderButtonBinding {
		return SettingsSliderButtonBinding.inflate(inflater, parent, b)
	}
}
