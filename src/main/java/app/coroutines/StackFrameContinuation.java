/*
 * Walks a TextAction's frame array from its top index downward to expose a chain of caller
 * StackFrames. It forwards its own completion to that TextAction: a failure completes it with the
 * wrapped exception, and any other result resumes it.
 */
package app.coroutines;

import app.movie.Checks;

import continuation.Continuation2;
import continuation.CoroutineContext;

import coroutineimpl.StackFrame;

import result.Failure;
import result.ResultWrapper;

public final class StackFrameContinuation implements Continuation2, StackFrame {
    public final TextAction state;
    public int top;

    public StackFrameContinuation(TextAction textAction) {
        this.state = textAction;
        // Integer.MIN_VALUE marks the walk as not yet started, so the first getCallerFrame call
        // copies the TextAction's current top.
        this.top = Integer.MIN_VALUE;
    }

    @Override
    public final StackFrame getCallerFrame() {
        // Falls back to the shared placeholder frame when the stack slot is empty or unreadable.
        Continuation2 continuation2 = EmptyFrame.INSTANCE;
        int i = this.top;
        TextAction textAction = this.state;
        if (i == Integer.MIN_VALUE) {
            this.top = textAction.top;
        }
        int i2 = this.top;
        // Example: top starts at 2, frames[2] is returned and top becomes 1, then frames[1], then
        // frames[0]. After that top is -1, so it resets to MIN_VALUE and returns null.
        if (i2 < 0) {
            this.top = Integer.MIN_VALUE;
            continuation2 = null;
        } else {
            // A null slot leaves top unchanged, and an out-of-range index is swallowed by the
            // catch.
            try {
                Continuation2 frame = textAction.frames[i2];
                if (frame != null) {
                    this.top = i2 - 1;
                    continuation2 = frame;
                }
            } catch (Throwable unused) {
            }
        }
        if (continuation2 instanceof StackFrame) {
            return (StackFrame) continuation2;
        }
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        TextAction textAction = this.state;
        // Requires state.top to index a started frame. A null frame or a null context ends in the
        // "Not started" exception.
        Continuation2 continuation2 = textAction.frames[textAction.top];
        if (continuation2 != null) {
            CoroutineContext context = continuation2.getContext();
            if (context != null) {
                return context;
            }
        }
        throw new IllegalStateException("Not started".toString());
    }

    @Override
    public final void resumeWith(Object obj) {
        boolean z = obj instanceof Failure;
        TextAction textAction = this.state;
        if (z) {
            Throwable exceptionOf = ResultWrapper.exceptionOf(obj);
            Checks.reportFailure(exceptionOf);
            textAction.completeWith(Checks.wrap(exceptionOf));
            return;
        }
        // A successful result value is discarded. The TextAction is only told to resume, with
        // false.
        textAction.resume(false);
    }
}
