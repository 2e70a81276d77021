/*
 * Suspend lambda that animates the activity's custom toast view in or out, depending on whether a
 * TvToast is given. It looks up the toast container and its title, body and icon views. It then
 * runs a 250 ms property animation on the container, whose start action is a ViewTask built from
 * the toast and the three child views. The body never suspends, and both stages catch every
 * throwable, so lookup or animation failures never escape.
 */
package app.tv.toast;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import app.movie.Checks;
import app.ui.ViewHelpers;

import com.zalsavia.ipflix.R;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import fr.selleren.atv.app.TvActivity;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import runnables.ViewTask;

public final class ToastAnimationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public final TvActivity activity;
	public final TvToast toastState;

	@Override
	public final Object invoke(Object coroutineScope, Object continuation) {
		return ((ToastAnimationCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		TvActivity tvActivity = this.activity;
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		Checks.throwOnFailure(result);
		TextView titleView;
		TextView bodyView;
		ImageView iconView;
		ViewPropertyAnimator animator;
		// Failures while looking up or animating the toast views are ignored.
		try {
			View toastView = ViewHelpers.requireViewById(tvActivity, R.id.customToast);
			titleView = (TextView) ViewHelpers.requireViewById(tvActivity, R.id.toastTitle);
			bodyView = (TextView) ViewHelpers.requireViewById(tvActivity, R.id.toastBody);
			iconView = (ImageView) ViewHelpers.requireViewById(tvActivity, R.id.toastIcon);
			animator = toastView.animate().setDuration(250L);
		} catch (Throwable e) {
			// If any view is missing or has the wrong type, nothing is animated.
			return Unit.INSTANCE;
		}
		TvToast toast = this.toastState;
		// A non-null toast scales to 1 with alpha 1; null scales down to 0.8 and fades to alpha 0,
		// so passing null hides the toast.
		float scale = toast != null ? 1.0f : 0.8f;
		try {
			ViewPropertyAnimator alpha = animator.scaleY(scale).scaleX(toast != null ? 1.0f : 0.8f)
					.alpha(toast == null ? 0.0f : 1.0f);
			TvToast tvToast = this.toastState;
			// The start action runs when the animation begins, so the child views are handled at
			// that moment rather than when the coroutine body runs; the toast handed to it may be
			// null.
			alpha.withStartAction(new ViewTask(tvToast, bodyView, titleView, iconView, 4)).start();
		} catch (Throwable e) {
		}
		return Unit.INSTANCE;
	}

	public ToastAnimationCoroutine(TvActivity tvActivity, TvToast tvToast, Continuation continuation2) {
		super(2, continuation2);
		this.activity = tvActivity;
		this.toastState = tvToast;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new ToastAnimationCoroutine(this.activity, this.toastState, continuation);
	}
}
