/*
 * Holds the state of a suspended UploadListContinuation.saveToFile call: target file, open output
 * stream, last resumed value and a label. On resume it records the value, sets the label's sign
 * bit and calls saveToFile again with itself.
 */
package app.data.loading;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamWriteContinuation extends ContinuationImpl {
    public final UploadListContinuation owner;
    public Object result;
    public File file;
    public FileOutputStream stream;
    public int label;

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        label |= Integer.MIN_VALUE;
        return owner.saveToFile(null, this);
    }

    public StreamWriteContinuation(UploadListContinuation uploadListContinuation,
            Continuation continuation) {
        super(continuation);
        this.owner = uploadListContinuation;
    }
}
