package app.vod.details;

import fr.selleren.atv.scenes.vod_details.VodDetailsViewModel;

import java.util.List;

public final class ModelLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public VodDetailsViewModel L$0;
    public Object L$1;
    public List L$2;
    public Object L$3;
    public HeaderAction[] L$4;
    public HeaderAction[] L$5;
    public int I$0;
    public Object result;
    public final VodDetailsViewModel this$0;

    public ModelLoadContinuation(VodDetailsViewModel vodDetailsViewModel, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.this$0 = vodDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildActions(null, null, this);
    }
}
