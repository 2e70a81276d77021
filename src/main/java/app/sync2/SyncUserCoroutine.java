/*
 * Continuation for SyncRepository.syncUser that, besides the resume value and label, holds typed
 * fields, among them the user, provider data and refresh preferences, for values syncUser keeps
 * across suspensions. On resume it re-enters syncUser with two null arguments and itself.
 */
package app.sync2;

import app.movie.ProviderData;
import app.movie.RefreshPreferences;
import core.ResultWrapper;
import coroutineimpl.ContinuationImpl;
import coroutines.Continuation2;
import fr.selleren.common.entities.nextv_cloud.SyncEntities;
import intrinsics.CoroutineSingletons;

public final class SyncUserCoroutine extends ContinuationImpl {
    public final /* synthetic */ SyncRepository repository;

    public Object result;

    public int label;

    public SyncEntities.User user;

    public String pendingText;

    public Object pendingValue;

    public Object savedValue;

    public ProviderData providerData;

    public RefreshPreferences refreshPreferences;

    public String savedText;

    public String extraText;

    public SyncUserCoroutine(SyncRepository syncRepository, Continuation2 continuation2) {
        super(continuation2);
        this.repository = syncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resume, so syncUser continues at the saved
        // label.
        this.label |= Integer.MIN_VALUE;
        Object value = this.repository.syncUser(null, null, this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new ResultWrapper(value);
    }
}
