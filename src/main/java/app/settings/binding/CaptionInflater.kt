/*
 * Acts as a singleton function value that builds the settings caption binding for any caller
 * needing a (LayoutInflater, ViewGroup?, Boolean) factory.
 */
package app.settings.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.SingleTextBaseBinding as SettingsCaptionBinding
import androidx.databinding.DataBindingUtil
import com.zalsavia.ipflix.R

/**
 * A class that can inflate instances of {@link SettingsCaptionBinding}.
 */
object CaptionInflater : (LayoutInflater, ViewGroup?, Boolean) -> SettingsCaptionBinding  {
	override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, b: Boolean): SettingsCaptionBinding {
		// R.layout.settings_caption is inflated through inflateBinding, and the lambda wraps the
		// result in SingleTextBinding, returned as the aliased SingleTextBaseBinding.
		return app.ui.inflateBinding(inflater, R.layout.settings_caption, parent, b) { app.ui.binding.SingleTextBinding(it) }
	}
}
