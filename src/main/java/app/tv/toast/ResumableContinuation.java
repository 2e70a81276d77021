/*
 * Continuation that re-enters its SuspendWorker with itself when resumed, carrying the resume
 * value in result.
 */
package app.tv.toast;

import app.ui.lambdas.SuspendWorker;

import coroutines.Continuation2;

import lambdas.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {

	public Object result;
	public int label;
	public final SuspendWorker delegate;

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// OR-ing with MIN_VALUE sets only the sign bit and keeps the lower bits; for example,
		// label 2 becomes 0x80000002.
		this.label |= Integer.MIN_VALUE;
		return this.delegate.invoke((Object) null, this);
	}

	public ResumableContinuation(SuspendWorker suspendWorker, Continuation2 continuation2) {
		super(continuation2);
		this.delegate = suspendWorker;
	}
}
