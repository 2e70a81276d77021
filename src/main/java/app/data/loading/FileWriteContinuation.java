/*
 * Holds the state of a suspended SyncRepository.saveToFile call: target file, open output stream,
 * last resumed value and a label. On resume it stores the value, sets the label's sign bit and
 * calls saveToFile again with itself.
 */
package app.data.loading;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileWriteContinuation extends ContinuationImpl {
    public final SyncRepository owner;
    public File file;
    public int label;
    public FileOutputStream stream;
    public Object result;

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        label |= Integer.MIN_VALUE;
        return owner.saveToFile(null, this);
    }

    public FileWriteContinuation(SyncRepository syncRepository, Continuation continuation) {
        super(continuation);
        this.owner = syncRepository;
    }
}
