/*
 * Stores a playlist URL in the settings model reached through a RootPage. It is a one-argument
 * suspend lambda: invoke copies the job onto the given continuation and runs invokeSuspend once.
 * That body writes either the captured text or the URL from PlaylistDefaults, then returns Unit
 * without suspending.
 */
package app.settings.actions;

import app.config.AppConfig;
import app.continuation.SuspendLambda;
import app.coroutines.Continuation2;
import app.defaults.PlaylistDefaults;
import app.intrinsics.CoroutineSingletons;
import app.movie.Checks;
import app.text.Strings;
import fr.selleren.atv.scenes.settings.RootPage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApplyPlaylistUrlJob extends SuspendLambda implements Function1 {
    public final String url;
    public final RootPage page;

    public ApplyPlaylistUrlJob(String str, RootPage rootPage, Continuation2 continuation2) {
        super(1, continuation2);
        this.url = str;
        this.page = rootPage;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2) {
        return new ApplyPlaylistUrlJob(this.url, this.page, continuation2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each call runs a fresh copy built by create, so the captured url and page carry over and
        // this instance is never run directly.
        return ((ApplyPlaylistUrlJob) create((Continuation2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        String str = this.url;
        boolean isBlank = Strings.isBlank(str);
        RootPage rootPage = this.page;
        // When Strings.isBlank reports the text blank, PlaylistDefaults.getDefaultUrl() is stored
        // in its place; otherwise the captured text is stored, and this job does no trimming.
        if (isBlank) {
            AppConfig appConfig = (AppConfig) RootPage.getSettingsModel(rootPage);
            // Both branches write through the same playlistUrl delegate with
            // AppConfig.properties[1], so only the stored value differs between them.
            appConfig.playlistUrl.setValue(appConfig, PlaylistDefaults.getDefaultUrl(), AppConfig.properties[1]);
        } else {
            AppConfig appConfig2 = (AppConfig) RootPage.getSettingsModel(rootPage);
            appConfig2.playlistUrl.setValue(appConfig2, str, AppConfig.properties[1]);
        }
        return Unit.INSTANCE;
    }
}
