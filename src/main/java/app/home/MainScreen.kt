package app.home

import kotlinx.coroutines.flow.MutableStateFlow

/** A screen that shows the title and subtitle of the page it hosts. */
interface MainScreen {
    val title: MutableStateFlow<String?>
    val subtitle: MutableStateFlow<String?>
}
