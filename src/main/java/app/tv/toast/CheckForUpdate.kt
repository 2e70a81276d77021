/*
 * Looks up the Resolver in the Kodein container, casts it to ResolverImpl and checks for an
 * update. Only a successful result whose versionCode exceeds 40030017 passes an
 * EnsureUpdateFragment for this activity to fc.t0_2.s; failed results are ignored.
 */
package app.tv.toast

import app.access.GitHubAppUpdater as ResolverImpl
import app.access.UpdateSource as Resolver
import fr.selleren.atv.app.TvActivity
import app.di.InjectionHolder as Injection
import app.ui.withMainContext
import kotlinx.coroutines.CoroutineScope
import org.kodein.di.Instance
import org.kodein.type.generic

class CheckForUpdate(val activity: TvActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val resolver: Resolver by Injection.injection.di.Instance(generic<Resolver>())
        val result = (resolver as ResolverImpl).checkForUpdate()
        if (result.isSuccess && result.getOrThrow().versionCode > 40030017L) {
            withMainContext(EnsureUpdateFragment(activity))
        }
    }
}
