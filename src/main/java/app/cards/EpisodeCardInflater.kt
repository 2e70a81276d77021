/*
 * Wraps the static inflate of the binding imported as EpisodeCardBinding in a function object that
 * callers can pass as an inflater lambda.
 */
package app.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ProgressBindingBase as EpisodeCardBinding

object EpisodeCardInflater : (LayoutInflater, ViewGroup?, Boolean) -> EpisodeCardBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): EpisodeCardBinding {
        return EpisodeCardBinding.inflate(inflater, parent, attachToRoot)
    }
}
