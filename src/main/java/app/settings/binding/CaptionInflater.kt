package app.settings.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.SettingsCaptionBinding

/**
 * A class that can inflate instances of {@link SettingsCaptionBinding}.
 */
class CaptionInflater : (LayoutInflater, ViewGroup?, Boolean) -> SettingsCaptionBinding  {
	override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, b: Boolean): SettingsCaptionBinding {
		return SettingsCaptionBinding.inflate(inflater, parent, b)
	}
}
