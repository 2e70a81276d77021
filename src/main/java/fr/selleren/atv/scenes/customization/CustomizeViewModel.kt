package fr.selleren.atv.scenes.customization

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.data.PlaylistResolver as ContentFilter
import app.catalog.CategoryRepository as ItemLoader
import app.data.PlaylistStore
import app.movie.Category
import app.scenes.ObserveStateJob
import app.tv.toast.CustomizeRoute
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class CustomizeViewModel : ViewModel() {
	val userRepository by inject<ContentFilter>()
	val settingsRepository = inject<ItemLoader>()

	/** The stored playlists, where the customized one is read. */
	val playlistRepository = inject<PlaylistStore>()

	/** The screen's route: the playlist and the content type whose categories are shown. */
	val defaultAction = MutableStateFlow<CustomizeRoute?>(null)

	/** When the categories were last changed; a change reloads them. */
	val rootNode = MutableStateFlow(Clock.System.now())

	/** The categories shown, with the user's visibility. */
	val categories = MutableStateFlow<List<Category>>(emptyList())
	val items: StateFlow<List<Category>> get() = categories
	
	val pageChannel = MutableSharedFlow<Any>(replay = 1, extraBufferCapacity = 1)
	val eventChannel = MutableSharedFlow<Any>(replay = 1, extraBufferCapacity = 1)
	
	val uiState = MutableStateFlow<List<Any>>(emptyList())
	
	init {
		viewModelScope.launch (context = Dispatchers.Main) {
			launch { ObserveStateJob(this@CustomizeViewModel).run(this) }
			// A batch of changes saved (SaveCustomizationsAction) reloads the categories.
			pageChannel.collect { rootNode.value = it as Instant }
		}
	}
	
}
