package app.ui

// Applies each new message value on the main thread
internal fun InfoDialogFragment.StringSuspendObserver(): suspend (String) -> Unit = { value ->
    withMainContext {
        updateMessage(value)
    }
}
