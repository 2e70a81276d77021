/*
 * Continuation state for BlurTransformation.blur: it holds the resume value, a label and a bitmap
 * slot, and on resume calls blur again with null and itself.
 */
package app.ui;

import android.graphics.Bitmap;

import app.coroutines.Continuation2;
import app.coroutines.internal.ContinuationImpl;

public final class BitmapContinuation extends ContinuationImpl {
    public Bitmap bitmap;
    public int label;
    public final BlurTransformation owner;
    public Object result;

    public BitmapContinuation(BlurTransformation blurTransformation, Continuation2 continuation2) {
        super(continuation2);
        this.owner = blurTransformation;
    }

    @Override // app.coroutines.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The label's sign bit is set just before this call, and its lower bits are kept.
        return this.owner.blur(null, this);
    }
}
