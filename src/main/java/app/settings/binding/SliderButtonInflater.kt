/*
 * Acts as a singleton function value that produces the settings slider button binding for callers
 * expecting a (LayoutInflater, ViewGroup?, Boolean) factory.
 */
package app.settings.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.LeadingTrailingTextBase as SettingsSliderButtonBinding
import androidx.databinding.DataBindingUtil
import com.zalsavia.ipflix.R

/**
 * A class that can inflate instances of {@link SettingsSliderButtonBinding}.
 */
object SliderButtonInflater : (LayoutInflater, ViewGroup?, Boolean) -> SettingsSliderButtonBinding  {
	override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, b: Boolean): SettingsSliderButtonBinding {
		// R.layout.settings_slider_button goes to inflateBinding with the untouched parent and
		// flag, and the result is wrapped in LeadingTrailingTextBinding and returned as
		// LeadingTrailingTextBase.
		return app.ui.inflateBinding(inflater, R.layout.settings_slider_button, parent, b) { app.ui.binding.LeadingTrailingTextBinding(it) }
	}
}
