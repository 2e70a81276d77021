package app.settings.actions;

import app.config.OptionConfig;
import app.model.OptionSettings;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ClearLongOptionJob extends SuspendLambda implements Function1 {
    public final OptionSettings $target;
    public final long $value;

    public ClearLongOptionJob(OptionSettings optionSettings, long j, Continuation continuation) {
        super(1, continuation);
        this.$target = optionSettings;
        this.$value = j;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ClearLongOptionJob(this.$target, this.$value, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ClearLongOptionJob) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ic.z_2.i0(obj);
        long j = this.$value;
        ((OptionConfig) this.$target).clearLongOption(j);
        return Unit.INSTANCE;
    }
}
