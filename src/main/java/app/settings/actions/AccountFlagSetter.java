/*
 * Writes a boolean flag into an account preference as a one-argument suspendable block. The
 * constructor captures the flag and an ItemLoader that yields the AppConfig; invoke clones the
 * block through create with the given completion and runs invokeSuspend on the clone, which stores
 * the flag through the first delegated property of PreferenceGroup.
 */
package app.settings.actions;

import app.movie.Checks;
import config.AppConfig;
import config.PreferenceGroup;
import continuations.Continuation2;
import intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;
import reflect.KProperty;
import loaders.ItemLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccountFlagSetter extends SuspendLambda implements Function1 {
    public final boolean enabled;
    public final ItemLoader lazyAccount;

    @Override
    public final Object invoke(Object p1) {
        return ((AccountFlagSetter) this.create((Continuation2) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@org.jetbrains.annotations.Nullable Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(result);
        KProperty[] pageProperties = AccountOptionsPage.delegatedProperties;
        // getValue is called on each run, so the config is looked up when the block runs, not when
        // it is built.
        PreferenceGroup preferences = ((AppConfig) this.lazyAccount.getValue()).preferences;
        KProperty property = PreferenceGroup.delegatedProperties[0];
        Boolean value = this.enabled;
        // The group is the receiver and index 0 of PreferenceGroup.delegatedProperties is the
        // descriptor, so this is the only property the block changes; enabled is boxed because
        // setValue takes objects.
        preferences.preference.setValue(preferences, value, property);
        return Unit.INSTANCE;
    }

    public AccountFlagSetter(boolean enabled, ItemLoader lazyAccount, Continuation2 completion) {
        super(1, completion);
        this.enabled = enabled;
        this.lazyAccount = lazyAccount;
    }

    @Override
    public final Continuation2 create(Continuation2 completion) {
        Continuation2 continuation2 = new AccountFlagSetter(this.enabled, this.lazyAccount, completion);
        return continuation2;
    }
}
