package app.rows

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.PosterCardBaseBinding as PendingVodCardBinding

object PendingVodCardInflater : (LayoutInflater, ViewGroup?, Boolean) -> PendingVodCardBinding {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attach: Boolean): PendingVodCardBinding =
        PendingVodCardBinding.inflate(inflater, group, attach)
}
