/*
 * Inflates the regular channel card, which is ProgressCardBaseBinding under another name, passing
 * parent and attach flag straight through.
 */
package app.livetv4

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ProgressCardBaseBinding as RegularChannelCardBinding

object RegularChannelCardBindingInflater : BindingInflater<RegularChannelCardBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): RegularChannelCardBinding {
        return RegularChannelCardBinding.inflate(
            inflater,
            container,
            attachToRoot
        )
    }
}
