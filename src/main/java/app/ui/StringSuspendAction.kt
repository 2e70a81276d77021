package app.ui

// Applies each new title value on the main thread
internal fun InfoDialogFragment.StringSuspendAction(): suspend (String) -> Unit = { value ->
    withMainContext {
        updateTitle(value)
    }
}
