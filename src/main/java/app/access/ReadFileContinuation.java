/*
 * Resume state for DataSource.readFile. Each resumption saves the delivered value, sets the sign
 * bit of label and calls readFile with null and this object.
 */
package app.access;

import java.io.File;
import java.io.Serializable;

import continuations.ContinuationImpl;
import core.Lazy;
import core.Result;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;

public final class ReadFileContinuation extends ContinuationImpl {

    public Object savedState;
    public Lazy savedRequest;
    public File savedFile;
    public Object result;
    public int label;
    public final DataSource owner;

    public ReadFileContinuation(DataSource dataSource, Continuation completion) {
        super(completion);
        this.owner = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // readFile's result is typed Serializable here; the suspension marker is compared by
        // identity and returned as is, and any other value is boxed in a Result.
        Serializable store = this.owner.readFile(null, this);
        return store == CoroutineSingletons.COROUTINE_SUSPENDED ? store :  new Result(store);
    }
}
