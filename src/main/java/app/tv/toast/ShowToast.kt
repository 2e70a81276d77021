package app.tv.toast

import com.zalsavia.ipflix.R
import fr.selleren.atv.app.TvActivity

/**
 * Makes the toast of a refresh status (RefreshStatusToaster): [message] under the "information"
 * title, with [icon]. Handed to postResult, which shows it.
 */
class ShowToast(
    private val activity: TvActivity,
    private val message: String,
    private val icon: Int,
) : () -> TvToast {
    override fun invoke(): TvToast = TvToast(icon, activity.getString(R.string.information), message)
}
