/*
 * Acts as a singleton factory, callable as a plain function value, that builds the settings input
 * button binding from an inflater, parent and flag.
 */
package app.settings.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ErrorBindingBase as SettingsInputButtonBinding
import androidx.databinding.DataBindingUtil
import com.zalsavia.ipflix.R

/**
 * A class that can inflate instances of {@link SettingsInputButtonBinding}.
 */
object InputButtonInflater : (LayoutInflater, ViewGroup?, Boolean) -> SettingsInputButtonBinding  {
	override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, b: Boolean): SettingsInputButtonBinding {
		// The parent and flag pass unchanged to inflateBinding for R.layout.settings_input_button,
		// and the result is wrapped in ErrorRowBinding and returned as ErrorBindingBase.
		return app.ui.inflateBinding(inflater, R.layout.settings_input_button, parent, b) { app.ui.binding.ErrorRowBinding(it) }
	}
}
