package app.settings.actions

import app.tv.toast.TvToast

/** The premium page, under the name the first commit's `errorMessage` (ErrorItemFactory) extends. */
typealias PlusPage = PurchasesFragment

/**
 * The toast telling that a store step of [owner] failed with [error] (handed to postResult, which
 * shows it): [kind] 0 a restore of purchases, 1 a purchase. The first commit's `errorMessage`
 * (ErrorItemFactory) builds it.
 */
class PurchaseErrorReporter(
    private val owner: PlusPage,
    private val error: Throwable,
    private val kind: Int,
) : () -> TvToast {
    override fun invoke(): TvToast = owner.errorMessage(error, kind)
}
