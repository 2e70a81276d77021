/*
 * Produces the profile settings for a RootPage as a two-argument suspendable block. invoke creates
 * a copy holding the page with the new completion and runs invokeSuspend, whose result is whatever
 * ProfileEntry.settings returns for that page, passed back unchanged.
 */
package app.settings.actions;

import com.zalsavia.ipflix.mobile.ProfileEntry;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import fr.selleren.atv.scenes.settings.RootPage;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileSettingsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public ArrayList profiles;
    public int state;
    public final RootPage page;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ProfileSettingsLoader) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public ProfileSettingsLoader(RootPage page, Continuation completion) {
        super(2, completion);
        this.page = page;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Continuation continuation2 = new ProfileSettingsLoader(this.page, completion);
        return continuation2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resume argument is ignored; each run asks ProfileEntry.settings afresh.
        return ProfileEntry.settings(this.page);
    }
}
