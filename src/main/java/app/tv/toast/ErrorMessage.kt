package app.tv.toast

/** A page's error message (icon, title, text), as the premium page's `errorMessage` builds it: a [TvToast]. */
typealias ErrorMessage = TvToast
