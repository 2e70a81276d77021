package fr.selleren.atv.scenes.customization

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.data.ContentFilter
import app.data.ItemLoader

class CustomizeViewModel : ViewModel() {
	val userRepository by inject<ContentFilter>()
	val settingsRepository by inject<ItemLoader>()
	
	val pageChannel = MutableSharedFlow<Any>(replay = 1, extraBufferCapacity = 1)
	val eventChannel = MutableSharedFlow<Any>(replay = 1, extraBufferCapacity = 1)
	
	val uiState = MutableStateFlow<List<Any>>(emptyList())
	
	init {
		viewModelScope.launch (context = Dispatchers.Main) {
			
		}
	}
	
}
