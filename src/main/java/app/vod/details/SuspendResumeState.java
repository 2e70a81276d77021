/*
 * Resumable state for PlayerViewModel.emit: a resume keeps the incoming value, sets the sign bit
 * of label without touching its lower bits, and calls emit with null and this object.
 */
package app.vod.details;

public final class SuspendResumeState extends ef.c_2 {
    public PlayerViewModel L$0;
    public Object result;
    public int label;
    public final PlayerViewModel this$0;

    public SuspendResumeState(PlayerViewModel viewModel, cf.d_2 continuation2) {
        super(continuation2);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
