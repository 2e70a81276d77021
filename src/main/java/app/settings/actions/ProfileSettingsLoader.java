package app.settings.actions;

import com.zalsavia.ipflix.mobile.ProfileEntry;

import continuations.Continuation2;
import coroutines.SuspendLambda;
import fr.selleren.atv.scenes.settings.RootPage;
import scopes.CoroutineScope;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileSettingsLoader extends SuspendLambda implements Function2 {
    public ArrayList profiles;
    public int state;
    public final RootPage page;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ProfileSettingsLoader) this.create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public ProfileSettingsLoader(RootPage page, Continuation2 completion) {
        super(2, completion);
        this.page = page;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        Continuation2 continuation2 = new ProfileSettingsLoader(this.page, completion);
        return continuation2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return ProfileEntry.settings(this.page);
    }
}
