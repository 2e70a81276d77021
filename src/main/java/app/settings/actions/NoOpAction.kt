package app.settings.actions

/** The action of a row without one (the default long click of an [ActionItem]). */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
