/*
 * Keeps the dialog, scope and state of a suspended CalraLioDialog.onLoad call between
 * resumes. invokeSuspend stores the result, sets the high bit of label and calls onLoad again,
 * with null as the first argument and this object as the continuation.
 */
package app.calralio;

import coroutines.ContinuationImpl;

import app.flow2.MutableState;

import fr.selleren.atv.scenes.live.fragments.channel_picker.CalraLioDialog;

import runtime.Continuation2;

import scope.CoroutineScope;

public final class PickerContinuation
extends ContinuationImpl {
    public CalraLioDialog pickerDialog;
    public CoroutineScope scope;
    public MutableState state;
    public Object result;
    public int label;
    public final CalraLioDialog this$0;

    public PickerContinuation(CalraLioDialog calraLioDialog, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = calraLioDialog;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.onLoad(null, this);
    }
}
