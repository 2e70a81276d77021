/*
 * Abstract coroutine-scope base that fixes a non-null context object at construction. It declares
 * execute, getSubject, proceed and proceedWith for subclasses to implement in continuation-passing
 * form.
 */
package app.coroutines;

import app.movie.Checks;

import continuation.Continuation2;

import scope.CoroutineScope;

public abstract class HttpPipelineContext implements CoroutineScope {
    public final Object context;

    public HttpPipelineContext(Object obj) {
        // A null context throws here, so the field is never null.
        Checks.checkNotNullParameter(obj, "context");
        this.context = obj;
    }

    public abstract Object execute(Object obj, Continuation2 continuation2);

    public abstract Object getSubject();

    public abstract Object proceed(Continuation2 continuation2);

    public abstract Object proceedWith(Object obj, Continuation2 continuation2);
}
