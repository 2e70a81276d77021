package app.settings.actions;

import app.config.OptionConfig;
import app.model.OptionSettings;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ClearBooleanOptionJob extends SuspendLambda implements Function1 {
    public final OptionSettings $target;
    public final boolean $enabled;

    public ClearBooleanOptionJob(OptionSettings optionSettings, boolean z, Continuation continuation) {
        super(1, continuation);
        this.$target = optionSettings;
        this.$enabled = z;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ClearBooleanOptionJob(this.$target, this.$enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ClearBooleanOptionJob) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ic.z_2.i0(obj);
        boolean z = this.$enabled;
        ((OptionConfig) this.$target).clearBooleanOption(z);
        return Unit.INSTANCE;
    }
}
