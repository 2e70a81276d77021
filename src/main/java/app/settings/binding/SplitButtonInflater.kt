/*
 * Acts as a singleton factory, callable as a plain function value, that builds the settings split
 * button binding from an inflater, parent and flag.
 */
package app.settings.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemRowBaseBinding as SettingsSplitButtonBinding
import androidx.databinding.DataBindingUtil
import com.zalsavia.ipflix.R

/**
 * A class that can inflate instances of {@link SettingsSplitButtonBinding}.
 */
object SplitButtonInflater : (LayoutInflater, ViewGroup?, Boolean) -> SettingsSplitButtonBinding  {
	override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, b: Boolean): SettingsSplitButtonBinding {
		// The parent and flag pass unchanged to inflateBinding for R.layout.settings_split_button,
		// and the result is wrapped in ItemRowBinding and returned as ItemRowBaseBinding.
		return app.ui.inflateBinding(inflater, R.layout.settings_split_button, parent, b) { app.ui.binding.ItemRowBinding(it) }
	}
}
