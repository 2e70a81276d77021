/*
 * Acts as a singleton function value that produces the settings toggle button binding for callers
 * expecting a (LayoutInflater, ViewGroup?, Boolean) factory.
 */
package app.settings.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.CardTextBaseBinding as SettingsToggleButtonBinding
import androidx.databinding.DataBindingUtil
import com.zalsavia.ipflix.R

/**
 * A class that can inflate instances of {@link SettingsToggleButtonBinding}.
 */
object ToggleButtonInflater : (LayoutInflater, ViewGroup?, Boolean) -> SettingsToggleButtonBinding  {
	override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, b: Boolean): SettingsToggleButtonBinding {
		// R.layout.settings_toggle_button goes to inflateBinding with the untouched parent and
		// flag, and the result is wrapped in ChipItemBinding and typed as the aliased
		// CardTextBaseBinding.
		return app.ui.inflateBinding(inflater, R.layout.settings_toggle_button, parent, b) { app.ui.binding.ChipItemBinding(it) }
	}
}
