/*
 * Acts as a third singleton factory for the settings action button binding, using the same layout
 * and wrapper class as ActionButtonInflater.
 */
package app.settings.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.AbstractCaptionCardBinding as SettingsActionButtonBinding
import androidx.databinding.DataBindingUtil
import com.zalsavia.ipflix.R

/**
 * A class that can inflate instances of {@link SettingsActionButtonBinding}.
 */
object ActionButtonThirdInflater : (LayoutInflater, ViewGroup?, Boolean) -> SettingsActionButtonBinding  {
	override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, b: Boolean): SettingsActionButtonBinding {
		// This delegates to inflateBinding with R.layout.settings_action_button and the untouched
		// parent and flag, then wraps the result in ListItemBinding, returned as
		// AbstractCaptionCardBinding.
		return app.ui.inflateBinding(inflater, R.layout.settings_action_button, parent, b) { app.ui.binding.ListItemBinding(it) }
	}
}
