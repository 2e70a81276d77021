/*
 * Inflates the pending_vod_card layout as a function value, passing it through inflateBinding and
 * wrapping the view with PosterCardBinding. The result is returned under the base poster binding
 * type.
 */
package app.rows

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.PosterCardBaseBinding as PendingVodCardBinding
import app.ui.binding.PosterCardBinding
import app.ui.inflateBinding
import com.zalsavia.ipflix.R

object PendingVodCardInflater : (LayoutInflater, ViewGroup?, Boolean) -> PendingVodCardBinding {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attach: Boolean): PendingVodCardBinding =
        inflateBinding(inflater, R.layout.pending_vod_card, group, attach, ::PosterCardBinding)
}
