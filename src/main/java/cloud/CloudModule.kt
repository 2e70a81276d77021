package cloud

import app.access.AuthRepository
import app.access.AuthResolverImpl
import app.access.AuthStore
import app.access.Fetcher
import app.access.GitHubAppUpdater
import app.access.HeaderUtilsImpl
import app.access.NoOpPlatformHooks
import app.access.PlatformHooks
import app.access.PremiumResolverImpl
import app.access.UpdateSource
import app.data.Account
import app.data.AccountRepository
import app.data.AuthApi
import app.data.Displayable
import app.sync2.SyncRepository
import modules.AppBindings
import modules.ModuleHolder
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

/** The cloud account of the user signed in through [auth] (Firebase): none when nobody is. */
class SignedInAccountRepository(private val auth: AuthApi) : AccountRepository {
    override suspend fun getAccount(): Result<Account> = auth.currentUser()
}

/**
 * The account side of the app: sign-in, the signed-in cloud account, the backend's request
 * headers and premium status, the release check, the platform hooks and the cloud sync client.
 */
object CloudModule {
    val module: ModuleHolder = ModuleHolder.of("cloud") {
        bind<AuthApi>() with singleton { AuthRepository() }
        bind<AccountRepository>() with singleton { SignedInAccountRepository(instance()) }
        bind<AuthStore>() with singleton { AuthResolverImpl() }
        // The mandatory headers of a backend request (account token, app version, device).
        bind<Fetcher>() with provider { HeaderUtilsImpl() }
        // The premium resolver: PremiumChecker looks it up as Displayable.
        bind<Displayable>() with singleton { PremiumResolverImpl() }
        bind<UpdateSource>() with provider { GitHubAppUpdater() }
        // Frame-rate matching (display modes) from API 23, nothing below.
        bind<PlatformHooks>() with singleton {
            if (android.os.Build.VERSION.SDK_INT >= 23) app.access.SessionState() else NoOpPlatformHooks.INSTANCE
        }
        bind<SyncRepository>() with singleton { SyncRepository() }
        // The app's services that no other module binds.
        import(AppBindings.module)
    }
}
