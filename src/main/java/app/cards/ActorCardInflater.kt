/*
 * Wraps the static inflate of the binding imported as ActorCardBinding in a function object,
 * usable wherever an inflater lambda is expected.
 */
package app.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.AbstractCardBinding as ActorCardBinding

object ActorCardInflater : (LayoutInflater, ViewGroup?, Boolean) -> ActorCardBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ActorCardBinding {
        return ActorCardBinding.inflate(inflater, parent, attachToRoot)
    }
}
