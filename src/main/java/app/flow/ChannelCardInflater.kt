/*
 * Singleton function object that inflates ChannelCardBinding, so it can serve as an inflater
 * lambda.
 */
package app.flow

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ShapedCardBindingBase as ChannelCardBinding

object ChannelCardInflater : (LayoutInflater, ViewGroup?, Boolean) -> ChannelCardBinding {
    override operator fun invoke(from: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ChannelCardBinding {
        return ChannelCardBinding.inflate(from, parent, attachToRoot)
    }
}
