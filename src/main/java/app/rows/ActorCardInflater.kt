/*
 * Wraps the card binding's inflate call as a function value taking an inflater, an optional parent
 * and an attach flag, so it can be passed as a factory.
 */
package app.rows

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.AbstractCardBinding as ActorCardBinding

object ActorCardInflater : (LayoutInflater, ViewGroup?, Boolean) -> ActorCardBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActorCardBinding =
        ActorCardBinding.inflate(inflater, parent, attachToParent)
}
