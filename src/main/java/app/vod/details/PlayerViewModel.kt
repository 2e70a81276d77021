package app.vod.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.VodPresenter
import app.movie.Episode
import app.movie.MovieSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

internal class PlayerViewModel : ViewModel() {
    public val buttonState: MutableStateFlow<VisibleFocus> = MutableStateFlow(VisibleFocus(ControlElement.PlayPause))
    public val focusTarget: MutableStateFlow<TrackMenuType> = MutableStateFlow(TrackMenuType.None)
    public val selection: MutableStateFlow<Any?> = MutableStateFlow(null)
    public val playerState: MutableStateFlow<MovieSource?> = MutableStateFlow(null)
    public var pendingJob: Job? = null
    public val pendingResult: MutableStateFlow<Any?> = MutableStateFlow(null)
    public var playerBinding: VodPresenter? = null
    public val uiFlow: Flow<Episode?> = this.playerState.mapLatest(ResultFilter())
    public var relaunchRequested: Boolean = false

    // Returns true when an episode was playing and the next one from uiFlow became the current source.
    suspend fun awaitPlayerState(newState: PlayerState): Boolean {
        val mediaSource = this.playerState.value ?: return false
        publishState(newState, mediaSource)
        if (mediaSource !is Episode) {
            return false
        }
        val episode = this.uiFlow.filterNotNull().firstOrNull() ?: return false
        this.playerState.value = episode
        return true
    }

    fun publishState(state: PlayerState, player: MovieSource) {
        viewModelScope.launch(Dispatchers.Default, block = SaveWatchProgress(player, this, state))
    }

    fun relaunch() {
        val job = this.pendingJob
        if (job != null) {
            job.cancel(null)
        }
        this.pendingJob = viewModelScope.launch(Dispatchers.Default, block = IdleTimeoutCheck(this))
    }
}
