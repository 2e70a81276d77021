/*
 * Coroutine body that looks up an EPG source by key and then streams the status of that source's
 * refresh work into a producer scope. On the first run it resolves a store from the injection
 * holder, asks it for the entry matching the key, and may suspend there. On resumption it unwraps
 * the lookup result and derives a unique work name from an EpgStateKey through RefreshScheduler.
 * It then observes that work and collects the flow with a WorkStatusSyncLambda that forwards each
 * update to the same scope. The label field records which suspension point the next call resumes
 * from.
 */
package fr.selleren.work;

import ai.ProducerScope;

import app.data.EpgStore;
import app.data.Identifiable;
import app.movie.Checks;
import app.movie.EpgSource;

import app.search.CaseFlow;

import bi.Flow;

import hj.DI;

import app.di.InjectionHolder;

import app.status.EpgStateKey;

import lj.DirectDI;

import of.KProperty;

import app.util.CollectionUtils;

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

public final class EpgStateSyncLambda extends SuspendLambda implements Function2 {
    /**
     * Filled once by the static initializer and read by index: 0 is the message for an unexpected
     * label, 1 goes to the type binding check, 2 to the null check of the observed flow, and 3 is
     * raised when the holder has no container.
     */
    private static String[] messages;

    /**
     * Holds the ProducerScope given to create before the first run, keeps that scope across the
     * lookup suspension, and holds the lookup value once collection starts.
     */
    public Object result;
    public final String key;
    public final RefreshScheduler stateManager;
    /**
     * Resume point: 0 before the lookup, 1 after the lookup suspended, 2 after collection
     * suspended; any other value makes invokeSuspend throw.
     */
    public int label;

    static {
        String[] encoded = {
            "HAX-18e0aba8081e1683dc6d7d04b8b50359b6d72db0b6618c7922e63a0e7ca63314c340defb8f25517c53ab9fbae191ca13",
            "HAX-9e4667b6135fcb9c60aef71434213aada58b1ef0958130080e2c007bd614c97a5c58d54c7c309193077cf5791675b62458b39c48b082b278759276b92c4b4b61a4c9ac027d918569c89ec7250fddf07766fa26de1120c79306ed30a1150bd64ba5ceae35ba744fe94737243a3a878327",
            "HAX-64b3f734c949907da642fbdea2c40857ae1ed46dc76f74acba6964e821454207e1fe50745866c1da98f8c73765bfa61f",
            "HAX-f7a6cc07b6dafc2e22c00ccbc6519956"
        };
        messages = new String[]{
            StringDecryptor.decrypt(encoded[0]),
            StringDecryptor.decrypt(encoded[1]),
            StringDecryptor.decrypt(encoded[2]),
            StringDecryptor.decrypt(encoded[3])
        };
    }

    public EpgStateSyncLambda(String str, RefreshScheduler refreshScheduler, Continuation continuation) {
        // Arity 2 matches the two arguments invoke receives, the scope and the continuation.
        super(2, continuation);
        this.key = str;
        this.stateManager = refreshScheduler;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per call gives each run its own label and result, while the key and
        // scheduler are shared.
        EpgStateSyncLambda epgStateSyncLambda = new EpgStateSyncLambda(this.key, this.stateManager, continuation);
        epgStateSyncLambda.result = obj;
        return epgStateSyncLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts the body with Unit as the resume value, so the label 0 branch sees no earlier
        // failure.
        return ((EpgStateSyncLambda) create((ProducerScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ProducerScope producerScope;
        Object obj2;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            // Rethrows if the resume value carries a failure; on a fresh start it is Unit and
            // passes.
            Checks.throwOnFailure(obj);
            producerScope = (ProducerScope) this.result;
            DI di = InjectionHolder.di;
            // With no container in the holder the store cannot be resolved, so message 3 is raised
            // before anything else runs.
            if (di == null) {
                String obj3 = Array.get(messages, 3).toString();
                Checks.throwError(obj3);
                throw null;
            }
            DirectDI directDi = FlowUtils.diOf(di);
            // Builds the type token for the store binding and checks it with message 1 before the
            // instance is requested.
            org.kodein.type.i_2 typeToken = org.kodein.type.p_2.d(new TaskManagerImplGetEpgStateInvokeSuspendInlinedEagerInjectDefaultClosure1x1().a);
            Checks.checkTypeBinding(typeToken, Array.get(messages, 1).toString());
            Identifiable identifiable = (Identifiable) directDi.Instance(new org.kodein.type.c_2(typeToken, Identifiable.class), null);
            // Scope and label are saved before the lookup so that, if it suspends, the label 1
            // branch can restore the scope from result.
            this.result = producerScope;
            this.label = 1;
            EpgStore epgStore = (EpgStore) identifiable;
            epgStore.getClass();
            // When the lookup returns COROUTINE_SUSPENDED the method exits and is called again
            // later with the lookup result as its argument.
            obj2 = CollectionUtils.findByKey(epgStore, this.key, this);
            if (obj2 == coroutineSuspended) {
                return coroutineSuspended;
            }
        } else {
            if (i != 1) {
                // Label 2 means collection has finished; a failed resume value is rethrown,
                // otherwise the body completes with Unit.
                if (i != 2) {
                    String obj4 = Array.get(messages, 0).toString();
                    throw new IllegalStateException(obj4);
                }
                Checks.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
            producerScope = (ProducerScope) this.result;
            Checks.throwOnFailure(obj);
            // After suspension the lookup value arrives wrapped in a Result, so its value field is
            // read before the Failure check.
            obj2 = ((Result) obj).value;
        }
        // A failed lookup ends the body without observing any work, so nothing is sent to the
        // scope for it.
        if (obj2 instanceof Failure) {
            return Unit.INSTANCE;
        }
        EpgSource epgSource = (EpgSource) obj2;
        // Wraps the found source in a state key with the flag false; RefreshScheduler derives the
        // observed work name from this key.
        EpgStateKey epgStateKey = new EpgStateKey(false, epgSource);
        KProperty[] kPropertyArr = RefreshScheduler.propertyDelegates;
        RefreshScheduler refreshScheduler = this.stateManager;
        refreshScheduler.getClass();
        String uniqueWorkName = RefreshScheduler.uniqueWorkName(epgStateKey);
        Flow flowObserve = refreshScheduler.workManager.observe(uniqueWorkName);
        Checks.checkNotNull(flowObserve, Array.get(messages, 2).toString());
        // Each element of the wrapped flow reaches a WorkStatusSyncLambda bound to this scope and
        // source.
        CaseFlow caseFlow = new CaseFlow(flowObserve, 12);
        WorkStatusSyncLambda workStatusSyncLambda = new WorkStatusSyncLambda(producerScope, epgSource, null);
        this.result = obj2;
        // Label 2 is set before collecting so that a suspended collection resumes into the
        // completion branch.
        this.label = 2;
        return FlowUtils.collectFlow(caseFlow, workStatusSyncLambda, this) == coroutineSuspended ? coroutineSuspended : Unit.INSTANCE;
    }
}
