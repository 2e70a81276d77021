/*
 * Suspend lambda that turns a MovieSource into a PlaybackAction and hands it to the navigation
 * host of the activity. invoke builds a fresh copy through create and runs invokeSuspend at once,
 * and the body never suspends. Channels and replays are ignored, while episodes and movies are
 * mapped to a content type. Any failure while reaching the host is logged with
 * Logger.DEFAULT instead of being propagated.
 */
package app.tv.toast;

import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;

import app.movie.Channel;
import app.movie.Checks;
import app.movie.ContentType;
import app.movie.Episode;
import app.movie.Movie;
import app.movie.MovieSource;
import app.movie.Replay;
import app.logging.Logger;

import com.zalsavia.ipflix.R;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import fr.selleren.atv.app.TvActivity;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ContentNavigationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public final MovieSource target;
	public final TvActivity activity;

	@Override
	public final Object invoke(Object coroutineScope, Object continuation) {
		return ((ContentNavigationCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		PlaybackAction playback;
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		kotlin.ResultKt.throwOnFailure(result);
		MovieSource movieSource = this.target;
		// Channel and Replay sources return without action; only Episode and Movie produce a
		// PlaybackAction, and any other subtype throws.
		if (movieSource instanceof Channel) {
			return Unit.INSTANCE;
		}
		if (movieSource instanceof Episode) {
			// Both playable kinds pass the source identifier with true as the third argument; only
			// the ContentType differs, Series for episodes and Movies for movies.
			playback = new PlaybackAction(movieSource.getIdentifier(), ContentType.Series, true);
		} else if (movieSource instanceof Movie) {
			playback = new PlaybackAction(movieSource.getIdentifier(), ContentType.Movies, true);
		} else if (movieSource instanceof Replay) {
			return Unit.INSTANCE;
		} else {
			throw new kotlin.NoWhenBranchMatchedException();
		}
		try {
			// Looks up the nav_host container on the activity and takes its NavHostFragment, then
			// navigates its controller to the action.
			((NavHostFragment) ((FragmentContainerView) this.activity.findViewById(R.id.nav_host)).getFragment()).getNavController().navigate(playback);
		} catch (Throwable e) {
			// Any throwable from the lookup or the call, such as a failed cast to
			// FragmentContainerView or NavHostFragment, is caught here, so the coroutine still
			// returns Unit.
			Logger.DEFAULT.error(Logger.DEFAULT_TAG, "", e);
		}
		return Unit.INSTANCE;
	}

	public ContentNavigationCoroutine(MovieSource movieSource, TvActivity tvActivity, Continuation continuation2) {
		super(2, continuation2);
		this.target = movieSource;
		this.activity = tvActivity;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		// Copies the source and activity into a new instance bound to the given continuation; the
		// scope value is not used.
		return new ContentNavigationCoroutine(this.target, this.activity, continuation);
	}
}
