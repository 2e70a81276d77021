/*
 * Runs as a two-argument coroutine body. create copies the controller, media source and requested
 * position into a new instance for each continuation, and invoke builds one and runs invokeSuspend
 * straight away.
 */
package app.player;

import com.zalsavia.ipflix.mobile.PlaybackCheckpoint;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/*
 * Loads a media source into the controller's player on the main thread: from the given position
 * (or the one a phone-layer checkpoint kept), then prepares it and starts it unless the checkpoint
 * says it was paused.
 */
public final class MediaItemLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaSource $mediaItem;
    public final Long $position;
    public final PlayerController screen;

    public MediaItemLoadJob(PlayerController playerController, MediaSource mediaItem, Long l, Continuation continuation) {
        super(2, continuation);
        this.screen = playerController;
        this.$mediaItem = mediaItem;
        this.$position = l;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MediaItemLoadJob(this.screen, this.$mediaItem, this.$position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((MediaItemLoadJob) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        PlayerController playerController = this.screen;
        ExoPlayer player = playerController.getExoPlayer();
        // The checkpoint chooses the start position from the player and the requested one, which
        // may itself be null. When it returns null, the single-argument setMediaSource is used,
        // which lets the player start from its default position.
        Long initialPosition = PlaybackCheckpoint.initialPosition(player, this.$position);
        if (initialPosition != null) {
            player.setMediaSource(this.$mediaItem, initialPosition.longValue());
        } else {
            player.setMediaSource(this.$mediaItem);
        }
        // prepare comes after the source is set, so it works on the new source.
        player.prepare();
        // true is the fallback handed to the checkpoint, so playback starts by default unless the
        // checkpoint returns false.
        player.setPlayWhenReady(PlaybackCheckpoint.initialPlayWhenReady(player, true));
        return Unit.INSTANCE;
    }
}
