/*
 * Suspend lambda that performs one HTTP request for a ProviderData section. It takes the
 * HttpClient from the owning CacheRepository, creates an empty HttpRequest, and has
 * StreamUrlBuilder fill its URL with mode 0, where the sibling lambdas pass 1 and 2. It then
 * returns whatever RealmQueries.execute gives back for a FETCH request.
 */
package app.data.loading;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.movie.Checks;
import app.movie.ProviderData;
import http.HttpClient;
import http.request.HttpRequest;
import http.url.RequestMethod;
import http.url.UrlBuilder;
import realm.RealmQueries;

public final class ProfileLoadLambda extends SuspendLambda implements Function2 {
    public final ProviderData section;
    public final CacheRepository owner;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ProfileLoadLambda) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(result);
        // The client is looked up on each run, not when the lambda is built, so building the
        // lambda does not force the owner's client into existence.
        HttpClient client = (HttpClient) owner.client.getValue();
        HttpRequest request = new HttpRequest();
        // The builder gets the same request object whose url it is about to fill, so later calls
        // see the URL changes.
        StreamUrlBuilder urlSetup = new StreamUrlBuilder(section, request, 0);
        UrlBuilder url = request.url;
        // The same UrlBuilder is passed as both arguments.
        urlSetup.invoke(url, url);
        return RealmQueries.execute(request, RequestMethod.FETCH, request, client);
    }

    public ProfileLoadLambda(CacheRepository cacheRepository, ProviderData providerData,
            Continuation continuation) {
        super(2, continuation);
        this.owner = cacheRepository;
        this.section = providerData;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A copy keeps the same owner and section, so re-running builds an equal request from
        // scratch.
        return new ProfileLoadLambda(owner, section, continuation);
    }
}
