/*
 * Coroutine body that finds a provider account by key and streams the status of that account's
 * refresh work into a producer scope. The first pass resolves a content filter from the injection
 * holder, casts it to PlaylistStore and looks the key up, possibly suspending. When the lookup
 * succeeds, a PlaylistStateKey gives RefreshScheduler the unique work name to observe. The
 * observed flow is then collected with a PlaylistWorkStatusSyncLambda that sends each update to
 * the same scope. The label field marks whether a call starts fresh, resumes after the lookup, or
 * resumes after collection.
 */
package fr.selleren.work;

import ai.ProducerScope;

import app.data.ContentFilter;
import app.data.PlaylistStore;
import app.movie.Checks;
import app.movie.ProviderAccount;

import app.search.CaseFlow;

import bi.Flow;

import hj.DI;

import app.di.InjectionHolder;

import app.status.PlaylistStateKey;

import lj.DirectDI;

import of.KProperty;

import ye.Failure;
import ye.Result;

import ef.SuspendLambda;

import cf.Continuation;

import df.CoroutineSingletons;

import java.lang.reflect.Array;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import guard.runtime.strings.codec.text.decoder.StringDecryptor;

import yh.FlowUtils;

public final class PlaylistStateSyncLambda extends SuspendLambda implements Function2 {
    /**
     * Read by index: 0 for an unexpected label, 1 for the type binding check, 2 for the flow null
     * check, 3 when the holder has no container.
     */
    private static String[] messages;

    /**
     * Carries the ProducerScope into the first run, keeps it across the lookup suspension, then
     * holds the found value during collection.
     */
    public Object result;
    public final String key;
    public final RefreshScheduler stateManager;
    public int label;

    static {
        String[] encoded = {
            "HAX-18e0aba8081e1683dc6d7d04b8b50359b6d72db0b6618c7922e63a0e7ca63314c340defb8f25517c53ab9fbae191ca13",
            "HAX-9e4667b6135fcb9c60aef71434213aada58b1ef0958130080e2c007bd614c97a5c58d54c7c309193077cf5791675b62458b39c48b082b278759276b92c4b4b61a4c9ac027d918569c89ec7250fddf07766fa26de1120c79306ed30a1150bd64ba5ceae35ba744fe94737243a3a878327",
            "HAX-64b3f734c949907da642fbdea2c40857ae1ed46dc76f74acba6964e821454207e1fe50745866c1da98f8c73765bfa61f",
            "HAX-f7a6cc07b6dafc2e22c00ccbc6519956"
        };
        String[] strings = new String[4];
        // Each slot is written by index, so the order of decoding does not change which message
        // ends up where.
        strings[2] = StringDecryptor.decrypt(encoded[2]);
        strings[3] = StringDecryptor.decrypt(encoded[3]);
        strings[0] = StringDecryptor.decrypt(encoded[0]);
        strings[1] = StringDecryptor.decrypt(encoded[1]);
        messages = strings;
    }

    public PlaylistStateSyncLambda(String str, RefreshScheduler refreshScheduler, Continuation continuation) {
        super(2, continuation);
        this.key = str;
        this.stateManager = refreshScheduler;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets its own instance, so the label and result are never shared between runs.
        PlaylistStateSyncLambda playlistStateSyncLambda = new PlaylistStateSyncLambda(this.key, this.stateManager, continuation);
        playlistStateSyncLambda.result = obj;
        return playlistStateSyncLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unit is the first resume value, so the initial failure check passes.
        return ((PlaylistStateSyncLambda) create((ProducerScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ProducerScope producerScope;
        Object obj2;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            Checks.throwOnFailure(obj);
            producerScope = (ProducerScope) this.result;
            DI di = InjectionHolder.di;
            if (di == null) {
                // Without a container nothing can be resolved, so message 3 is raised at once.
                Checks.throwError(Array.get(messages, 3).toString());
                throw null;
            }
            DirectDI directDi = FlowUtils.diOf(di);
            org.kodein.type.i_2 typeToken = org.kodein.type.p_2.d(new TaskManagerImplGetPlaylistStateInvokeSuspendInlinedEagerInjectDefaultClosure1x1().a);
            Checks.checkTypeBinding(typeToken, Array.get(messages, 1).toString());
            // The resolved ContentFilter is used below as a PlaylistStore, so the binding must
            // return an object of that type or the cast fails.
            ContentFilter contentFilter = (ContentFilter) directDi.Instance(new org.kodein.type.c_2(typeToken, ContentFilter.class), null);
            // The scope and label 1 are stored before the lookup so a suspended lookup can resume
            // with the scope restored.
            this.result = producerScope;
            this.label = 1;
            // A COROUTINE_SUSPENDED return exits here; the next call arrives with the lookup
            // result and label 1.
            obj2 = ((PlaylistStore) contentFilter).findById(this.key, this);
            if (obj2 == coroutineSuspended) {
                return coroutineSuspended;
            }
        } else {
            if (i != 1) {
                // Only labels 1 and 2 are valid resume points; label 2 rethrows any failure and
                // otherwise finishes with Unit.
                if (i != 2) {
                    String obj3 = Array.get(messages, 0).toString();
                    throw new IllegalStateException(obj3);
                }
                Checks.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
            producerScope = (ProducerScope) this.result;
            Checks.throwOnFailure(obj);
            // The resumed lookup value is wrapped in a Result, so its value field is unwrapped
            // before the Failure check.
            obj2 = ((Result) obj).value;
        }
        // A failed lookup returns without observing work, so the scope receives no status for that
        // key.
        if (obj2 instanceof Failure) {
            return Unit.INSTANCE;
        }
        ProviderAccount providerAccount = (ProviderAccount) obj2;
        // The account is wrapped with the flag false; RefreshScheduler turns this key into the
        // name of the work to observe.
        PlaylistStateKey playlistStateKey = new PlaylistStateKey(false, providerAccount);
        KProperty[] kPropertyArr = RefreshScheduler.propertyDelegates;
        RefreshScheduler refreshScheduler = this.stateManager;
        refreshScheduler.getClass();
        String uniqueWorkName = RefreshScheduler.uniqueWorkName(playlistStateKey);
        Flow flowObserve = refreshScheduler.workManager.observe(uniqueWorkName);
        Checks.checkNotNull(flowObserve, Array.get(messages, 2).toString());
        CaseFlow caseFlow = new CaseFlow(flowObserve, 13);
        // Collection hands each element of the wrapped flow to this lambda, which sends it to the
        // same scope for this account.
        PlaylistWorkStatusSyncLambda playlistWorkStatusSyncLambda = new PlaylistWorkStatusSyncLambda(producerScope, providerAccount, null);
        this.result = obj2;
        // Setting label 2 before collecting routes a suspended collection back into the completion
        // branch.
        this.label = 2;
        return FlowUtils.collectFlow(caseFlow, playlistWorkStatusSyncLambda, this) == coroutineSuspended ? coroutineSuspended : Unit.INSTANCE;
    }
}
