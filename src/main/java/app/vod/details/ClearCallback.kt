package app.vod.details

import androidx.fragment.app.Fragment
import app.tv.toast.TvToast
import com.zalsavia.ipflix.R

/**
 * The toast that a back press on the player posts ([kind] 1): pressing back again while it shows
 * leaves the player.
 */
class ClearCallback(private val fragment: Fragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = TvToast(
        R.drawable.ic_error_outlined,
        fragment.getString(R.string.playback),
        fragment.getString(R.string.press_back_again_to_leave),
    )
}
