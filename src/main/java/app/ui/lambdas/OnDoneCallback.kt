package app.ui.lambdas

/** What a dialog button runs when it is pressed (ConfirmDialogListener hands it the click). */
class OnDoneCallback(private val onDone: () -> Unit) : (Any?) -> Unit {
    override fun invoke(p1: Any?) = onDone()
}
