/*
 * Wraps CaptionCardBinding's static inflate in a function object, so it can be passed wherever an
 * inflater lambda is expected.
 */
package app.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.CaptionCardBinding

object CaptionCardInflater : (LayoutInflater, ViewGroup?, Boolean) -> CaptionCardBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): CaptionCardBinding {
        return CaptionCardBinding.inflate(inflater, parent, attachToRoot)
    }
}
