/*
 * Holds the state of one suspended CacheRepository.saveToFile call: target file, open output
 * stream, last resumed value and a label. On resume it stores the value, sets the label's sign bit
 * and calls saveToFile again with itself.
 */
package app.data.loading;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheFileContinuation extends ContinuationImpl {
    public final CacheRepository owner;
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

    public CacheFileContinuation(CacheRepository cacheRepository, Continuation continuation) {
        super(continuation);
        this.owner = cacheRepository;
    }
}
