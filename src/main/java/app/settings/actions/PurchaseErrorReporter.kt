package app.settings.actions

import androidx.fragment.app.Fragment
import app.tv.toast.TvToast
import com.zalsavia.ipflix.R

/**
 * The toast telling that a store step of [owner] failed with [error] (handed to postResult, which
 * shows it): [kind] 0 a restore of purchases, 1 a purchase.
 */
class PurchaseErrorReporter(
    private val owner: Fragment,
    private val error: Throwable,
    private val kind: Int,
) : () -> TvToast {
    override fun invoke(): TvToast = TvToast(
        R.drawable.ic_error_outlined,
        owner.getString(R.string.an_error_occured, if (kind == 0) "restore" else "purchase"),
        error.localizedMessage.orEmpty(),
    )
}
