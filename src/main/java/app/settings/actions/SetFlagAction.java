/*
 * A one-argument suspend lambda that writes the captured boolean into the flag setting of the
 * FilterSettings held by the loader's AppConfig. It follows the same steps as SetAutoPlayFilter
 * but targets a different delegate and descriptor. create copies the value and loader, and the
 * body returns Unit without suspending.
 */
package app.settings.actions;

import config.AppConfig;

import config.FilterSettings;

import app.movie.Checks;

import coroutines.Continuation2;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import reflect.KProperty;

import core.ItemLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetFlagAction extends SuspendLambda implements Function1 {
    public final boolean value;
    public final ItemLoader state;

    public final Object invoke (Object obj) {
        return (((SetFlagAction) create((Continuation2) obj)).invokeSuspend(Unit.INSTANCE));
    }

    public final Continuation2 create (Continuation2 continuation) {
        return new SetFlagAction(this.value, this.state, continuation);
    }

    public final Object invokeSuspend (Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        KProperty[] pageProperties = FilterSettingsPage.delegatedProperties;
        FilterSettings filters = ((AppConfig) this.state.getValue()).filters;
        // The descriptor at index 2 of FilterSettings.delegatedProperties goes with flagDelegate,
        // while index 1 goes with the auto-play delegate. Swapping the two would pass the wrong
        // property to the delegate.
        KProperty property = FilterSettings.delegatedProperties[2];
        // The value is boxed with Boolean.valueOf because setValue takes an object.
        filters.flagDelegate.setValue(filters, Boolean.valueOf(this.value), property);
        return Unit.INSTANCE;
    }

    public SetFlagAction (boolean z, ItemLoader state, Continuation2 continuation) {
        super(1, continuation);
        this.value = z;
        this.state = state;
    }
}
