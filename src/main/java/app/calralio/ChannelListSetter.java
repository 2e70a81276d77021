/*
 * Coroutine body that hands $channels to the dialog's programAdapter together with the shared
 * CalraLioDialog.defaults ItemSpec, and does nothing else.
 */
package app.calralio;

import coroutines.SuspendLambda;

import fr.selleren.atv.scenes.live.fragments.channel_picker.CalraLioDialog;

import intrinsics.CoroutineSingletons;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import model.Checks;

import runtime.Continuation2;

import scope.CoroutineScope;

public final class ChannelListSetter
extends SuspendLambda
implements Function2 {
    public final CalraLioDialog this$0;
    public final List $channels;

    public ChannelListSetter(CalraLioDialog calraLioDialog, List list, Continuation2 continuation2) {
        super(2, continuation2);
        this.this$0 = calraLioDialog;
        this.$channels = list;
    }

    @Override
    public final Continuation2 create(Object object, Continuation2 continuation2) {
        return new ChannelListSetter(this.this$0, this.$channels, continuation2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // invoke creates a new instance bound to the continuation and runs it at once with Unit;
        // the scope is discarded.
        return ((ChannelListSetter)this.create((CoroutineScope)object, (Continuation2)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(object);
        androidx.leanback.widget.b_2 adapter = this.this$0.programAdapter;
        ItemSpec itemSpec = CalraLioDialog.defaults;
        // defaults is the ItemSpec supplied here; ChannelListUpdate passes null in the same
        // position.
        adapter.e(this.$channels, itemSpec);
        return Unit.INSTANCE;
    }
}
