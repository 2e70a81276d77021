package app.home.ui

/** Whether the rows of the Live tab are being read (LOADING) or shown (STOPPED). */
enum class PlayerState {
    LOADING,
    STOPPED,
}
