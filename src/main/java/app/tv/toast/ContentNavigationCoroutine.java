/*
 * Suspend lambda that turns a MovieSource into a PlaybackAction and hands it to the navigation
 * host of the activity. invoke builds a fresh copy through create and runs invokeSuspend at once,
 * and the body never suspends. Channels and replays are ignored, while episodes and movies are
 * mapped to a content type. Any failure while reaching the host is passed to e_2.B0 with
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
import app.ui.ViewHelpers;
import app.websocket.stomp.Logger;

import com.zalsavia.ipflix.R;

import concurrent.CoroutineScope;

import coroutines.Continuation2;

import fr.selleren.atv.app.TvActivity;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.SuspendLambda;

public final class ContentNavigationCoroutine extends SuspendLambda implements Function2 {

	public final MovieSource target;
	public final TvActivity activity;

	@Override
	public final Object invoke(Object coroutineScope, Object continuation) {
		return ((ContentNavigationCoroutine) create((CoroutineScope) coroutineScope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		PlaybackAction playback;
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		Checks.throwOnFailure(result);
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
			throw new androidx.fragment.app.x_2((Object) null);
		}
		try {
			// Looks up the nav_host container on the activity and takes its NavHostFragment, then
			// passes that fragment's Y() result, the action and AppConstants.navigation to g_2.e0.
			com.bumptech.glide.g_2.e0(((NavHostFragment) ((FragmentContainerView) ViewHelpers.requireViewById(this.activity, R.id.nav_host)).getFragment()).Y(), playback, AppConstants.navigation);
		} catch (Throwable e) {
			// Any throwable from the lookup or the call, such as a failed cast to
			// FragmentContainerView or NavHostFragment, is caught here, so the coroutine still
			// returns Unit.
			com.bumptech.glide.e_2.B0(Logger.DEFAULT, null, null, e, 3);
		}
		return Unit.INSTANCE;
	}

	public ContentNavigationCoroutine(MovieSource movieSource, TvActivity tvActivity, Continuation2 continuation2) {
		super(2, continuation2);
		this.target = movieSource;
		this.activity = tvActivity;
	}

	@Override
	public final Continuation2 create(Object value, Continuation2 continuation) {
		// Copies the source and activity into a new instance bound to the given continuation; the
		// scope value is not used.
		return new ContentNavigationCoroutine(this.target, this.activity, continuation);
	}
}
