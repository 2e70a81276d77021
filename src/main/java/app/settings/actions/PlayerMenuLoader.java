/*
 * Builds the player section of a settings root page, a header followed by two navigation entries,
 * and publishes it through the page's playerOptions. Run as a two-argument suspend lambda, it
 * reads every label from the page's string resources on each run. A new list is built each time
 * and replaces the old value as a whole.
 */
package app.settings.actions;

import app.navigation.SettingsScreen;
import com.zalsavia.ipflix.R;
import fr.selleren.atv.scenes.settings.RootPage;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlayerMenuLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RootPage this$0;

    public PlayerMenuLoader(RootPage rootPage, Continuation continuation) {
        super(2, continuation);
        this.this$0 = rootPage;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayerMenuLoader(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayerMenuLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SettingsScreen vodScreen;
        kotlin.ResultKt.throwOnFailure(obj);
        // Filled in full before being set, so the page never holds a partly built list.
        ArrayList arrayList = new ArrayList();
        RootPage rootPage = this.this$0;
        String strP = rootPage.getString(R.string.player_options);
        // getString is declared non-null; this check only throws if that contract is ever broken.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(strP, "getString(R.string.player_options)");
        // The order of adds is the order of the entries: header first, then live TV, then VOD.
        arrayList.add(new HeaderItem(strP));
        String str = rootPage.getString(R.string.live_tv);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.live_tv)");
        SettingsScreen liveScreen = SettingsScreen.PLAYER_LIVE_TV;
        // Each NavItem pairs a label with a screen; here the live TV label goes with
        // SettingsScreen.PLAYER_LIVE_TV, and the VOD entry below pairs with PLAYER_VOD the same
        // way.
        arrayList.add(new NavItem(str, liveScreen));
        String strP2 = rootPage.getString(R.string.vod);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(strP2, "getString(R.string.vod)");
        vodScreen = SettingsScreen.PLAYER_VOD;
        arrayList.add(new NavItem(strP2, vodScreen));
        // Set last, after all three items are in place.
        rootPage.playerOptions.setValue(arrayList);
        return Unit.INSTANCE;
    }
}
