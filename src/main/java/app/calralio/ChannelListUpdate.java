/*
 * Coroutine body that hands $channels to the dialog's channelAdapter. When filterState holds no
 * value yet, it also seeds the state with the first channel.
 */
package app.calralio;

import collections.CollectionUtils2;

import coroutines.SuspendLambda;

import app.flow2.MutableState;

import fr.selleren.atv.scenes.live.fragments.channel_picker.CalraLioDialog;

import intrinsics.CoroutineSingletons;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import model.Checks;

import runtime.Continuation2;

import scope.CoroutineScope;

public final class ChannelListUpdate
extends SuspendLambda
implements Function2 {
    public final CalraLioDialog this$0;
    public final List $channels;

    public ChannelListUpdate(CalraLioDialog calraLioDialog, List list, Continuation2 continuation2) {
        super(2, continuation2);
        this.this$0 = calraLioDialog;
        this.$channels = list;
    }

    @Override
    public final Continuation2 create(Object object, Continuation2 continuation2) {
        return new ChannelListUpdate(this.this$0, this.$channels, continuation2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Runs a fresh instance per call; the scope argument is not stored.
        return ((ChannelListUpdate)this.create((CoroutineScope)object, (Continuation2)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(object);
        CalraLioDialog calraLioDialog = this.this$0;
        androidx.leanback.widget.b_2 adapter = calraLioDialog.channelAdapter;
        List list = this.$channels;
        // Receives null as the second argument, where ChannelListSetter passes the ItemSpec
        // defaults.
        adapter.e(list, null);
        MutableState state = calraLioDialog.filterState;
        // An existing value is kept. For an empty list firstOrNull gives null, so the state
        // receives null.
        if (state.getValue() == null) {
            state.update(CollectionUtils2.firstOrNull(list));
        }
        return Unit.INSTANCE;
    }
}
