/*
 * Holds Compose state for a search screen (a searching flag, the query text and a UI state
 * starting at DefaultSource), which composables observe and recompose on. Four dependencies come
 * from the shared Kodein container, and the init block starts a coroutine on the IO dispatcher
 * that ends with viewModelScope.
 */
package fr.selleren.atv.scenes.root.search

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import defaults.DefaultSource
import injection.InjectionHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.instance
import repository.CategoryRepository
import app.data.LocalSourceCatalog
import app.data.MoviesRepository

class SearchViewModel() : ViewModel() {
    val isSearching = mutableStateOf(false)

    /**
     * These delegates resolve lazily, so the container is first queried when a property is read,
     * and InjectionHolder.container must be set up by then.
     */
    private val context: Context by InjectionHolder.container.di.instance()
    private val repository: CategoryRepository by InjectionHolder.container.di.instance()
    private val settings: MoviesRepository by InjectionHolder.container.di.instance()
    private val history: LocalSourceCatalog by InjectionHolder.container.di.instance()

    val uiState = mutableStateOf(DefaultSource)
    val query = mutableStateOf("")

    init {
        viewModelScope.launch(Dispatchers.IO) {
        }
    }
}
