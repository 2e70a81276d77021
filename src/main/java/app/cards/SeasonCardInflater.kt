/*
 * Wraps the static inflate of the binding imported as SeasonCardBinding in a function object that
 * callers can pass as an inflater lambda.
 */
package app.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.AbstractSeasonBinding as SeasonCardBinding

object SeasonCardInflater : (LayoutInflater, ViewGroup?, Boolean) -> SeasonCardBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): SeasonCardBinding {
        return SeasonCardBinding.inflate(inflater, parent, attachToRoot)
    }
}
