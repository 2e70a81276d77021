/*
 * A one-argument suspend lambda that stores a chosen source id in the settings store. It looks up
 * the AppConfig for the captured ItemLoader through MovieRepository.configOf, then sets the
 * store's source delegate to the id wrapped in a SourceId. create copies the id and loader into a
 * fresh instance, and the body returns Unit without suspending.
 */
package app.settings.actions;

import config.AppConfig;

import config.SettingsStore;

import app.movie.Checks;

import coroutines.Continuation2;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import reflect.KProperty;

import values.SourceId;

import core.ItemLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectSource extends SuspendLambda implements Function1 {
    public final ItemLoader state;
    public final long sourceId;

    public final Object invoke (Object obj) {
        return (((SelectSource) create((Continuation2) obj)).invokeSuspend(Unit.INSTANCE));
    }

    public final Continuation2 create (Continuation2 continuation) {
        return new SelectSource(this.sourceId, this.state, continuation);
    }

    public final Object invokeSuspend (Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        SettingsStore store = ((AppConfig) MovieRepository.configOf(this.state)).store;
        // The delegate's setValue is handed the descriptor at index 1 of
        // SettingsStore.delegatedProperties. Reordering that array changes which property
        // descriptor the source delegate receives.
        KProperty property = SettingsStore.delegatedProperties[1];
        store.sourceDelegate.setValue(store, new SourceId(this.sourceId), property);
        return Unit.INSTANCE;
    }

    /**
     * The long id comes before the loader here, and create keeps that argument order.
     */
    public SelectSource (long j, ItemLoader state, Continuation2 continuation) {
        super(1, continuation);
        this.sourceId = j;
        this.state = state;
    }
}
