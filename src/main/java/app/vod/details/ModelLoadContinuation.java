/*
 * Resumable state for VodDetailsViewModel.buildActions, reached through the static
 * access$buildActions helper: a resume stores the incoming value, flags label's sign bit, and
 * calls the helper with the view model, two nulls and this object.
 */
package app.vod.details;

import fr.selleren.atv.scenes.vod_details.VodDetailsViewModel;

import java.util.List;

public final class ModelLoadContinuation extends ef.c_2 {
    public int label;
    public VodDetailsViewModel L$0;
    public ic.s0_2 L$1;
    public List L$2;
    public Object L$3;
    public HeaderAction[] L$4;
    public HeaderAction[] L$5;
    public int I$0;
    public Object result;
    public final VodDetailsViewModel this$0;

    public ModelLoadContinuation(VodDetailsViewModel vodDetailsViewModel, cf.d_2 continuation2) {
        super(continuation2);
        this.this$0 = vodDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return VodDetailsViewModel.access$buildActions(this.this$0, null, null, this);
    }
}
