/*
 * Builds the interface section of a settings root page, a header followed by three navigation
 * entries, and publishes it through the page's interfaceOptions. Run as a two-argument suspend
 * lambda, it reads each label from the page's string resources on every run and replaces the old
 * value with a new list. The live TV and VOD labels are the same strings the player section uses,
 * but here they lead to the INTERFACE screens.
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

public final class RootMainMenuLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RootPage this$0;

    public RootMainMenuLoader(RootPage rootPage, Continuation continuation) {
        super(2, continuation);
        this.this$0 = rootPage;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RootMainMenuLoader(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RootMainMenuLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SettingsScreen liveScreen;
        kotlin.ResultKt.throwOnFailure(obj);
        // Filled in full before being set, so the page never holds a partly built list.
        ArrayList arrayList = new ArrayList();
        RootPage rootPage = this.this$0;
        String strP = rootPage.getString(R.string.interface_options);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(strP, "getString(R.string.interface_options)");
        // The header is added first so it heads the three entries that follow.
        arrayList.add(new HeaderItem(strP));
        String str = rootPage.getString(R.string.home);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.home)");
        SettingsScreen homeScreen = SettingsScreen.INTERFACE_HOME;
        // Example: the home label pairs with SettingsScreen.INTERFACE_HOME, the only entry with no
        // counterpart in the player section.
        arrayList.add(new NavItem(str, homeScreen));
        String str2 = rootPage.getString(R.string.live_tv);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str2, "getString(R.string.live_tv)");
        liveScreen = SettingsScreen.INTERFACE_LIVE_TV;
        // Same label as the player section's live TV entry, but paired with INTERFACE_LIVE_TV
        // instead of PLAYER_LIVE_TV.
        arrayList.add(new NavItem(str2, liveScreen));
        String str3 = rootPage.getString(R.string.vod);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str3, "getString(R.string.vod)");
        SettingsScreen vodScreen = SettingsScreen.INTERFACE_VOD;
        // Added last, so the finished order is header, home, live TV, VOD.
        arrayList.add(new NavItem(str3, vodScreen));
        // Set only after all four items are in place.
        rootPage.interfaceOptions.setValue(arrayList);
        return Unit.INSTANCE;
    }
}
