/*
 * Inflates the caption card used by ChannelGroupAdapter, forwarding the inflater, parent and
 * attach flag unchanged to ElevatedButtonBinding.inflate.
 */
package app.livetv4

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ElevatedButtonBinding

object ElevatedButtonBindingInflater : BindingInflater<ElevatedButtonBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ElevatedButtonBinding {
        return ElevatedButtonBinding.inflate(
            inflater,
            container,
            attachToRoot
        )
    }
}
