package app.vod.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.ContentSource2 as VodPresenter
import app.movie.Episode
import app.movie.MovieSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import fr.selleren.common.player.PlaybackState as PlayerState

class PlayerViewModel : ViewModel() {
    public val buttonState: MutableStateFlow<FocusRequest> = MutableStateFlow(VisibleFocus(ControlElement.PlayPause))
    public val focusTarget: MutableStateFlow<TrackMenuType> = MutableStateFlow(TrackMenuType.None)
    public val selection: MutableStateFlow<Any?> = MutableStateFlow(null)
    public val playerState: MutableStateFlow<MovieSource?> = MutableStateFlow(null)
    public var pendingJob: Job? = null
    public val pendingResult: MutableStateFlow<Any?> = MutableStateFlow(null)
    public var playerBinding: VodPresenter? = null
    public val uiFlow: Flow<Episode?> = this.playerState.mapLatest(ResultFilter())
    public var relaunchRequested: Boolean = false

    /** Whether the route's item was asked for (once per view model). */
    public var loaded: Boolean = false

    /** The catalogue the item is read from and its progress saved to (movies or series). */
    public var prefs: VodPresenter?
        get() = playerBinding
        set(value) { playerBinding = value }

    /** The catalogue the item is read from and its progress saved to. */
    public val resolver: VodPresenter get() = playerBinding!!

    /** The movie or episode playing, as the player screen reads it. */
    public val existingChannel: MutableStateFlow<MovieSource?> get() = playerState

    /** The movie or episode to play; a new value plays it. */
    public val currentChannel: MutableStateFlow<MovieSource?> get() = playerState

    /** The details of what plays: the movie, or the series (with its episodes) of the episode. */
    public val seriesState: MutableStateFlow<Any?> get() = pendingResult

    /** A key was pressed: the controls stay on screen for the idle delay again. */
    fun onUserInteraction() {
        if (buttonState.value == Idle.instance) buttonState.value = VisibleFocus(ControlElement.PlayPause)
        relaunch()
    }

    // Returns true when an episode was playing and the next one from uiFlow became the current source.
    suspend fun awaitPlayerState(newState: PlayerState): Boolean {
        val mediaSource = this.playerState.value ?: return false
        publishState(newState, mediaSource)
        if (mediaSource !is Episode) {
            return false
        }
        val episode = this.uiFlow.first() ?: return false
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
