package fr.selleren.work;

import app.util.CommonUtils;

import android.content.Context;

import store.ItemStore;

import stores.ItemStores;

import com.zalsavia.ipflix.mobile.PlaylistRefresh;

import scheduling.BackoffPolicy;
import scheduling.CancelCallback;
import scheduling.DirectExecutor;
import scheduling.ExistingWorkPolicy;
import scheduling.Lists;
import scheduling.OperationHandle;
import scheduling.PeriodicWorkRequestBuilder;
import scheduling.ResumeCallback;
import scheduling.WorkRequest;
import scheduling.WorkRequestBuilder;

import runtime.InjectionHolder;
import runtime.Operation;
import runtime.WorkManager;

import core.Checks;
import app.movie.EpgSource;

import cancellation.CancelAllRunnable;
import cancellation.CancelByNameRunnable;
import cancellation.CancelRunnable;

import compare.CollectionUtils;

import concurrent.FlowUtils;
import concurrent.cancelhandlercontinuation;

import coroutines.Continuation;

import di.DKodein;
import di.DiProvider;

import duration.Duration;
import duration.DurationUnit;

import executors.TaskExecutor;

import futures.ListenableFuture;

import intrinsics.ManagedObjectFactory;

import java.lang.reflect.Array;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import props.KProperty;

import queries.RealmQueries;

import refresh.EpgTarget;
import refresh.PlaylistRepository;
import refresh.PlaylistTarget;
import refresh.RefreshTarget;

import shield.core.runtime.text.codec.strings.StringDecryptor;

import suspension.CoroutineSingletons;

import time.DateTime;

public final class RefreshScheduler implements PlaylistRepository {

    public final ItemStore signals = ItemStores.create(0, 1, null, 4);
    public final WorkManager workManager;


    private static String[] decodedStrings;

    public static final KProperty[] propertyDelegates;
    static {
        String[] encodedStrings = new String[]{"HAX-cb0f22c53904fcc01932de266a92d227","HAX-0d275249cebcbe7c9d8cf9f9c5a69adbb3f893e724d22e0957b042d4461405a00601d4332d9b07596bfd062085649c27","HAX-9e4667b6135fcb9c60aef71434213aada58b1ef0958130080e2c007bd614c97a5c58d54c7c309193077cf5791675b62458b39c48b082b278759276b92c4b4b61a4c9ac027d918569c89ec7250fddf07766fa26de1120c79306ed30a1150bd64ba5ceae35ba744fe94737243a3a878327","HAX-f7a6cc07b6dafc2e22c00ccbc6519956","HAX-46c952fcac26e5a638ad93b567292ea0dcfda4ea0ed7df3eb877961bc788d831457f6f5bce6e5ad575e7878b53bdc48d59c247a7a006326f633755fa596b8aec","HAX-46c952fcac26e5a638ad93b567292ea066fad676ee61a18629fe30a96a5b5f4e81380187812c41a8515f28b5aa08e53a","HAX-e3fc039e4809d99eee7d3b91d03b20b3","HAX-18e0aba8081e1683dc6d7d04b8b50359b6d72db0b6618c7922e63a0e7ca63314c340defb8f25517c53ab9fbae191ca13","HAX-e347b05849bb6a42bddd98bf9fc58062650514581c2a0291c3fa312172ce316fdb23c77fbe0fb0d36568a9232689c761","HAX-56462eb14b5be90eaef018ef5e3ae684","HAX-378f78238dd8397c4dd9b0f787d5ead4","HAX-3519f9f9d5aa88be6e6ad4d177a48cfd5db3e915d10a6c8d7a885eaceb854be8","HAX-dfca40b060a3a730da3f893dfdbb154b053711874d2e172b527da35184e4c770a3e3ad9b803a0f3eae882482efe32d84781ac1345483002b3a86b323b33cb9bf","HAX-dd10e422a686427e6246e74dc0b1a6c6ae19341d79743958d15fc28775947eb6","HAX-2825dace8fa7bf8fe6aa4be5b5dced56","HAX-bf2d411dfd2ddec454a2aa4be5679214"};
        String[] decoded = new String[16];
        decoded[0] = StringDecryptor.decrypt(encodedStrings[0]);
        decoded[3] = StringDecryptor.decrypt(encodedStrings[3]);
        decoded[2] = StringDecryptor.decrypt(encodedStrings[2]);
        decoded[8] = StringDecryptor.decrypt(encodedStrings[8]);
        decoded[15] = StringDecryptor.decrypt(encodedStrings[15]);
        decoded[6] = StringDecryptor.decrypt(encodedStrings[6]);
        decoded[12] = StringDecryptor.decrypt(encodedStrings[12]);
        decoded[14] = StringDecryptor.decrypt(encodedStrings[14]);
        decoded[4] = StringDecryptor.decrypt(encodedStrings[4]);
        decoded[7] = StringDecryptor.decrypt(encodedStrings[7]);
        decoded[13] = StringDecryptor.decrypt(encodedStrings[13]);
        decoded[1] = StringDecryptor.decrypt(encodedStrings[1]);
        decoded[10] = StringDecryptor.decrypt(encodedStrings[10]);
        decoded[5] = StringDecryptor.decrypt(encodedStrings[5]);
        decoded[9] = StringDecryptor.decrypt(encodedStrings[9]);
        decoded[11] = StringDecryptor.decrypt(encodedStrings[11]);
        decodedStrings = decoded;
        propertyDelegates = new KProperty[]{RealmQueries.propertyRef(RefreshScheduler.class, Array.get(decodedStrings, 0).toString(), Array.get(decodedStrings, 1).toString())};
    }

    public RefreshScheduler() {
        DiProvider provider = InjectionHolder.provider;
        if (provider == null) {
            Checks.throwUninitialized(Array.get(decodedStrings, 3).toString());
            throw null;
        } else {
            // Resolve the application context through the DI container.
            DKodein kodein = provider.container();
            org.kodein.type.i_2 typeToken = org.kodein.type.p_2.d(new TaskManagerImplSpecialInlinedInjectDefaultClosure().type);
            this.workManager = WorkManager.getInstance((Context) FlowUtils.instance(kodein, new org.kodein.type.c_2(typeToken, Context.class)).provideDelegate(this, propertyDelegates[0]).getValue());
        }
    }

    public static String uniqueWorkName(RefreshTarget target) {
        String name;
        if (target instanceof PlaylistTarget) {
            String id = ((PlaylistTarget) target).playlist.id;
            name = CommonUtils.concatTwo(Array.get(decodedStrings, 4).toString(), id);
        } else {
            if (!(target instanceof EpgTarget)) {
                throw new androidx.fragment.app.x_2((Object) null);
            }

            String id = ((EpgTarget) target).source.id;
            name = CommonUtils.concatTwo(Array.get(decodedStrings, 5).toString(), id);
        }

        return name;
    }

    public static String workTag(RefreshTarget target) {
        boolean isPlaylist = target instanceof PlaylistTarget;
        String separator = Array.get(decodedStrings, 6).toString();
        String tag;
        if (isPlaylist) {
            PlaylistTarget playlistTarget = (PlaylistTarget) target;
            String id = playlistTarget.playlist.id;
            tag = new StringBuilder(Array.get(decodedStrings, 4).toString()).append(id).append(separator).append(playlistTarget.immediate).toString();
        } else {
            if (!(target instanceof EpgTarget)) {
                throw new androidx.fragment.app.x_2((Object) null);
            }

            EpgTarget epgTarget = (EpgTarget) target;
            String id = epgTarget.source.id;
            tag = new StringBuilder(Array.get(decodedStrings, 5).toString()).append(id).append(separator).append(epgTarget.immediate).toString();
        }

        return tag;
    }

    public final Object cancelWork(EpgTarget target, Continuation continuation) {
        refreshsourcecontinuation state;
        // Reuse the continuation when resuming, otherwise start a new state machine.
        resume: {
            if (continuation instanceof refreshsourcecontinuation) {
                state = (refreshsourcecontinuation) continuation;
                int label = state.label;
                if ((label & Integer.MIN_VALUE) != 0) {
                    state.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            state = new refreshsourcecontinuation(this, continuation);
        }

        Object result = state.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(Array.get(decodedStrings, 7).toString());
            }
            try {
                Checks.throwOnFailure(result);
            } catch (Throwable e) {
                return Checks.createFailure(e);
            }
        } else {
            Checks.throwOnFailure(result);
            try {
                WorkManager workManager = this.workManager;
                String workName = uniqueWorkName(target);
                CancelRunnable runnable = new CancelByNameRunnable(workManager, workName, true);
                ((TaskExecutor) workManager.taskExecutor).execute(runnable);
                Operation operation = runnable.operation;
                ListenableFuture future = operation.future;
                if (future.isDone()) {
                    try {
                        result = future.get();
                    } catch (ExecutionException e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                } else {
                    state.label = 1;
                    cancelhandlercontinuation handle = new cancelhandlercontinuation(1, ManagedObjectFactory.intercepted(state));
                    handle.initCancellability();
                    future.addListener(new ResumeCallback(handle, future, 2), DirectExecutor.INSTANCE);
                    handle.invokeOnCancellation(new CancelCallback(future, 2));
                    result = handle.getResult();
                    if (result == suspended) {
                        return suspended;
                    }
                }
            } catch (Throwable e) {
                return Checks.createFailure(e);
            }
        }

        return Unit.INSTANCE;
    }


    public final Object cancelAll(Continuation continuation) {
        refreshsourcecontinuation2 state;
        // Reuse the continuation when resuming, otherwise start a new state machine.
        resume: {
            if (continuation instanceof refreshsourcecontinuation2) {
                state = (refreshsourcecontinuation2) continuation;
                int label = state.label;
                if ((label & Integer.MIN_VALUE) != 0) {
                    state.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            state = new refreshsourcecontinuation2(this, continuation);
        }

        Object result = state.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(Array.get(decodedStrings, 7).toString());
            }
            try {
                Checks.throwOnFailure(result);
            } catch (Throwable e) {
                return Checks.createFailure(e);
            }
        } else {
            Checks.throwOnFailure(result);
            try {
                WorkManager workManager = this.workManager;
                CancelRunnable runnable = new CancelAllRunnable(workManager);
                ((TaskExecutor) workManager.taskExecutor).execute(runnable);
                Operation operation = runnable.operation;
                ListenableFuture future = operation.future;
                if (future.isDone()) {
                    try {
                        result = future.get();
                    } catch (ExecutionException e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                } else {
                    state.label = 1;
                    cancelhandlercontinuation handlerContinuation = new cancelhandlercontinuation(1, ManagedObjectFactory.intercepted(state));
                    handlerContinuation.initCancellability();
                    future.addListener(new ResumeCallback(handlerContinuation, future, 1), DirectExecutor.INSTANCE);
                    handlerContinuation.invokeOnCancellation(new CancelCallback(future, 1));
                    result = handlerContinuation.getResult();
                    if (result == suspended) {
                        return suspended;
                    }
                }
            } catch (Throwable e) {
                return Checks.createFailure(e);
            }
        }

        return Unit.INSTANCE;
    }


    public final Object scheduleRefresh(RefreshTarget target, long now, Continuation continuation) {
        try {
            // Playlist targets are only scheduled while PlaylistRefresh allows it.
            if (target instanceof PlaylistTarget && !PlaylistRefresh.scheduling()) {
                return Unit.INSTANCE;
            }

            statemanagercontinuation state;
            // Reuse the continuation when resuming, otherwise start a new state machine.
            resume: {
                if (continuation instanceof statemanagercontinuation) {
                    state = (statemanagercontinuation) continuation;
                    int label = state.label;
                    if ((label & Integer.MIN_VALUE) != 0) {
                        state.label = label - Integer.MIN_VALUE;
                        break resume;
                    }
                }
                state = new statemanagercontinuation(this, continuation);
            }

            Object result = state.result;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int label = state.label;
            if (label != 0) {
                if (label == 1) {
                    Checks.throwOnFailure(result);
                    return Unit.INSTANCE;
                }
                if (label != 2) {
                    throw new IllegalStateException(Array.get(decodedStrings, 7).toString());
                }
                Checks.throwOnFailure(result);
            } else {
                Checks.throwOnFailure(result);
                boolean isPlaylist = target instanceof PlaylistTarget;
                WorkManager workManager = this.workManager;
                String nowSource = Array.get(decodedStrings, 13).toString();
                if (isPlaylist) {
                    DateTime current = new DateTime(RealmQueries.resolve(nowSource));
                    PlaylistTarget playlistTarget = (PlaylistTarget) target;
                    DateTime next = com.bumptech.glide.e_2.i0(playlistTarget.playlist);
                    long delay;
                    if (next.compareTo(current) < 0) {
                        delay = Lists.toDuration(10, DurationUnit.SECONDS);
                    } else {
                        long diff = next.minus(current);
                        Duration duration = new Duration(diff);
                        long min = Lists.toDuration(10, DurationUnit.SECONDS);
                        delay = ((Duration) CollectionUtils.max(duration, new Duration(min))).value;
                    }

                    long initialDelay = Duration.plus(now, delay);
                    long interval = playlistTarget.playlist.schedule.interval;
                    String workName = uniqueWorkName(target);
                    ExistingWorkPolicy policy = ExistingWorkPolicy.CANCEL_AND_REENQUEUE;
                    Class<RefreshPlaylistTask> workerClass = RefreshPlaylistTask.class;
                    long intervalMinutes = Duration.toMinutes(interval);
                    TimeUnit unit = TimeUnit.MINUTES;
                    WorkRequestBuilder builder = new PeriodicWorkRequestBuilder(workerClass, intervalMinutes, unit);
                    builder.setInitialDelay(playlistTarget.immediate ? Duration.toSeconds(now) : Duration.toSeconds(initialDelay), TimeUnit.SECONDS);
                    builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, unit);
                    builder.addTag(Array.get(decodedStrings, 14).toString());
                    builder.addTag(workTag(target));
                    builder.addTag(uniqueWorkName(target));
                    WorkRequest request = (WorkRequest) builder.build();
                    PlaylistRefresh.scheduled(request, workName);
                    OperationHandle handle = workManager.enqueueUniquePeriodicWork(workName, policy, request);
                    ListenableFuture future = ((Operation) handle).future;
                    if (future.isDone()) {
                        try {
                            result = future.get();
                        } catch (ExecutionException e) {
                            Throwable cause = e.getCause();
                            throw cause != null ? cause : e;
                        }
                    } else {
                        state.label = 1;
                        cancelhandlercontinuation ctx = new cancelhandlercontinuation(1, ManagedObjectFactory.intercepted(state));
                        ctx.initCancellability();
                        future.addListener(new ResumeCallback(ctx, future, 3), DirectExecutor.INSTANCE);
                        ctx.invokeOnCancellation(new CancelCallback(future, 3));
                        result = ctx.getResult();
                        if (result == suspended) {
                            return suspended;
                        }
                    }

                    return Unit.INSTANCE;
                }

                if (!(target instanceof EpgTarget)) {
                    return Unit.INSTANCE;
                }

                DateTime current = new DateTime(RealmQueries.resolve(nowSource));
                EpgTarget epgTarget = (EpgTarget) target;
                EpgSource source = epgTarget.source;
                DateTime nextUpdate = source.lastUpdate.plus(source.interval);
                DurationUnit minutes = DurationUnit.MINUTES;
                DateTime next = (DateTime) CollectionUtils.max(nextUpdate, current.plus(Lists.toDuration(1, minutes)));
                long initialDelay = Duration.plus(now, next.compareTo(current) <= 0 ? Lists.toDuration(2, minutes) : next.minus(current));
                long interval = epgTarget.source.interval;
                String workName = uniqueWorkName(target);
                ExistingWorkPolicy policy = ExistingWorkPolicy.CANCEL_AND_REENQUEUE;
                Class<RefreshEpgWorker> workerClass = RefreshEpgWorker.class;
                long intervalMinutes = Duration.toMinutes(interval);
                TimeUnit unit = TimeUnit.MINUTES;
                WorkRequestBuilder builder = new PeriodicWorkRequestBuilder(workerClass, intervalMinutes, unit);
                builder.setInitialDelay(epgTarget.immediate ? Duration.toSeconds(now) : Duration.toSeconds(initialDelay), TimeUnit.SECONDS);
                builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, unit);
                builder.addTag(Array.get(decodedStrings, 15).toString());
                builder.addTag(workTag(target));
                builder.addTag(uniqueWorkName(target));
                OperationHandle handle = workManager.enqueueUniquePeriodicWork(workName, policy, (WorkRequest) builder.build());
                ListenableFuture future = ((Operation) handle).future;
                if (future.isDone()) {
                    try {
                        result = future.get();
                    } catch (ExecutionException e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                } else {
                    state.label = 2;
                    cancelhandlercontinuation ctx = new cancelhandlercontinuation(1, ManagedObjectFactory.intercepted(state));
                    ctx.initCancellability();
                    future.addListener(new ResumeCallback(ctx, future, 4), DirectExecutor.INSTANCE);
                    ctx.invokeOnCancellation(new CancelCallback(future, 4));
                    result = ctx.getResult();
                    if (result == suspended) {
                        return suspended;
                    }
                }
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
