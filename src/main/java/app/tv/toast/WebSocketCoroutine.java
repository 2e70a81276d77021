/*
 * Suspend lambda with two behaviours selected by kind. Kind 0 receives a flow collector and a
 * throwable, and passes the throwable with a fixed error message to e_2.B0 under Logger.DEFAULT.
 * Kind 1 receives a content type and movie details and returns the details unchanged. invoke
 * creates a fresh instance of the matching kind, stores the needed argument in result and runs
 * invokeSuspend immediately.
 */
package app.tv.toast;

import app.flow2.FlowCollector;
import app.movie.Checks;
import app.movie.ContentType;
import app.movie.MovieDetails;
import app.websocket.stomp.Logger;

import coroutines.Continuation2;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import lambdas.SuspendLambda;

public final class WebSocketCoroutine extends SuspendLambda implements Function3 {

	/**
	 * Holds the argument the body needs: the throwable for kind 0, the MovieDetails for kind 1.
	 */
	public Object result;
	public final int kind;

	@Override
	public final Object invoke(Object o, Object o2, Object o3) {
		switch (this.kind) {
			case 0:
				FlowCollector flowCollector = (FlowCollector) o;
				Throwable th = (Throwable) o2;
				Continuation2 continuation = (Continuation2) o3;
				WebSocketCoroutine webSocketCoroutine = new WebSocketCoroutine(0, continuation);
				webSocketCoroutine.result = th;
				return webSocketCoroutine.invokeSuspend(Unit.INSTANCE);
			// Any kind other than 0 takes this branch; the ContentType argument here, like the
			// FlowCollector in case 0, is cast but never used.
			default:
				ContentType contentType = (ContentType) o;
				MovieDetails movieDetails = (MovieDetails) o2;
				Continuation2 continuation2 = (Continuation2) o3;
				WebSocketCoroutine webSocketCoroutine2 = new WebSocketCoroutine(1, continuation2);
				webSocketCoroutine2.result = movieDetails;
				return webSocketCoroutine2.invokeSuspend(Unit.INSTANCE);
		}
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		switch (this.kind) {
			case 0:
				CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				Checks.throwOnFailure(obj);
				com.bumptech.glide.e_2.B0(Logger.DEFAULT, null, "NexTvCloudUtils websocket received an error", (Throwable) this.result, 1);
				return Unit.INSTANCE;
			default:
				CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
				Checks.throwOnFailure(obj);
				return (MovieDetails) this.result;
		}
	}

	public WebSocketCoroutine(int kind, Continuation2 continuation) {
		super(3, continuation);
		this.kind = kind;
	}
}
