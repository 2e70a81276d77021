/*
 * Inflates the VOD details layout into the given parent and wraps the resulting view in
 * BlurredGridBinding, returned as AbstractImageGridBinding; attachToParent is handed unchanged to
 * LayoutInflater.
 */
package app.vod.details

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.AbstractImageGridBinding as FragmentVodDetailsBinding

internal object VodDetailsInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentVodDetailsBinding {
    override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentVodDetailsBinding {
        return app.ui.binding.BlurredGridBinding(inflater.inflate(com.zalsavia.ipflix.R.layout.fragment_vod_details, parent, attachToParent))
    }
}
