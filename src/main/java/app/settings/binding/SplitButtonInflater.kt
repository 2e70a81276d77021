package app.settings.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.SettingsSplitButtonBinding

/**
 * A class that can inflate instances of {@link SettingsSplitButtonBinding}.
 */
class SplitButtonInflater : (LayoutInflater, ViewGroup?, Boolean) -> SettingsSplitButtonBinding  {
	override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, b: Boolean): SettingsSplitButtonBinding {
		return SettingsSplitButtonBinding.inflate(inflater, parent, b)
	}
}
