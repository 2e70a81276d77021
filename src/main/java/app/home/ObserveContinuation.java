/*
 * Continuation for DetailViewModel.onLoad. When resumed, it records the result, flags label and
 * calls onLoad again with a null first argument and itself.
 */
package app.home;

public final class ObserveContinuation extends ef.c_2 {
    public yh.z_2 flow;
    public final DetailViewModel host;
    public DetailViewModel model;
    public Object result;
    /**
     * OR-ing in Integer.MIN_VALUE keeps the low bits, so label 1 becomes -2147483647.
     */
    public int label;

    public ObserveContinuation(DetailViewModel detailViewModel, cf.d_2 continuationImpl) {
        super(continuationImpl);
        this.host = detailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.host.onLoad(null, this);
    }
}
