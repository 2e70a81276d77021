package app.settings.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.SettingsHeaderBinding

/**
 * A class that can inflate instances of {@link SettingsHeaderBinding}.
 */
object HeaderInflater : (LayoutInflater, ViewGroup?, Boolean) -> SettingsHeaderBinding  {
	override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, b: Boolean): SettingsHeaderBinding {
			return SettingsHeaderBinding.inflate(inflater, parent, b)
	}
}
