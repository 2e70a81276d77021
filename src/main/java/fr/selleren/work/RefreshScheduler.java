/*
 * Schedules and cancels periodic WorkManager jobs for two kinds of refresh command, playlists and
 * EPG sources, keying each job by a unique work name built from a prefix and the target's id.
 * scheduleRefresh builds a PeriodicWorkRequest with an interval, an initial delay, exponential
 * backoff and three tags, then enqueues it with CANCEL_AND_REENQUEUE so that it replaces any job
 * already holding the same name. cancelWork cancels one EPG job by that name, and cancelAll
 * cancels everything. Each of these three methods is a suspend state machine: it reads the
 * operation's future directly when it is already done, and otherwise awaits it, storing a label in
 * its continuation so that a resumed call continues past the await. Name prefixes, tags and error
 * text are read by index from a string table that the static initializer fills once.
 */
package fr.selleren.work;

import app.util.CommonUtils;

import android.content.Context;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

import com.zalsavia.ipflix.mobile.PlaylistRefresh;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.OperationKt;
import androidx.work.PeriodicWorkRequest;

import androidx.work.Operation;
import androidx.work.WorkManager;

import kotlin.ResultKt;
import app.movie.EpgSource;

import kotlin.coroutines.Continuation;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.Array;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.refresh.RefreshEpgCommand;
import app.work.WorkScheduler;
import app.refresh.RefreshPlaylistCommand;
import app.refresh.RefreshCommand;

import protect.strings.runtime.codec.lookup.support.StringDecoder;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Enqueues the periodic playlist and EPG refresh workers; the workers report their status on signals. */
public final class RefreshScheduler implements WorkScheduler {

    /**
     * With no replay, a collector sees only values emitted after it subscribes. The single extra
     * buffer slot lets one emission go through without suspending while a subscriber is still
     * busy; further emissions suspend, as BufferOverflow.SUSPEND requires.
     */
    public final MutableSharedFlow signals = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
    /**
     * This is the single WorkManager instance behind every enqueue and cancel in this class.
     */
    public final WorkManager workManager;


    /**
     * All 16 entries are assigned in the static block before any method can run. Code reads them
     * only by index through Array.get, so moving an entry changes every place that uses that
     * index.
     */
    private static String[] decodedStrings;

    /**
     * It holds one property reference, whose name and signature come from entries 0 and 1 of the
     * string table.
     */
    public static final KProperty[] propertyDelegates;
    static {
        String[] encodedStrings = new String[]{"HAX-cb0f22c53904fcc01932de266a92d227","HAX-0d275249cebcbe7c9d8cf9f9c5a69adbb3f893e724d22e0957b042d4461405a00601d4332d9b07596bfd062085649c27","HAX-9e4667b6135fcb9c60aef71434213aada58b1ef0958130080e2c007bd614c97a5c58d54c7c309193077cf5791675b62458b39c48b082b278759276b92c4b4b61a4c9ac027d918569c89ec7250fddf07766fa26de1120c79306ed30a1150bd64ba5ceae35ba744fe94737243a3a878327","HAX-f7a6cc07b6dafc2e22c00ccbc6519956","HAX-46c952fcac26e5a638ad93b567292ea0dcfda4ea0ed7df3eb877961bc788d831457f6f5bce6e5ad575e7878b53bdc48d59c247a7a006326f633755fa596b8aec","HAX-46c952fcac26e5a638ad93b567292ea066fad676ee61a18629fe30a96a5b5f4e81380187812c41a8515f28b5aa08e53a","HAX-e3fc039e4809d99eee7d3b91d03b20b3","HAX-18e0aba8081e1683dc6d7d04b8b50359b6d72db0b6618c7922e63a0e7ca63314c340defb8f25517c53ab9fbae191ca13","HAX-e347b05849bb6a42bddd98bf9fc58062650514581c2a0291c3fa312172ce316fdb23c77fbe0fb0d36568a9232689c761","HAX-56462eb14b5be90eaef018ef5e3ae684","HAX-378f78238dd8397c4dd9b0f787d5ead4","HAX-3519f9f9d5aa88be6e6ad4d177a48cfd5db3e915d10a6c8d7a885eaceb854be8","HAX-dfca40b060a3a730da3f893dfdbb154b053711874d2e172b527da35184e4c770a3e3ad9b803a0f3eae882482efe32d84781ac1345483002b3a86b323b33cb9bf","HAX-dd10e422a686427e6246e74dc0b1a6c6ae19341d79743958d15fc28775947eb6","HAX-2825dace8fa7bf8fe6aa4be5b5dced56","HAX-bf2d411dfd2ddec454a2aa4be5679214"};
        // The slots are filled out of order, but each index from 0 to 15 is assigned exactly once
        // before the array is published.
        String[] decoded = new String[16];
        decoded[0] = StringDecoder.decrypt(encodedStrings[0]);
        decoded[3] = StringDecoder.decrypt(encodedStrings[3]);
        decoded[2] = StringDecoder.decrypt(encodedStrings[2]);
        decoded[8] = StringDecoder.decrypt(encodedStrings[8]);
        decoded[15] = StringDecoder.decrypt(encodedStrings[15]);
        decoded[6] = StringDecoder.decrypt(encodedStrings[6]);
        decoded[12] = StringDecoder.decrypt(encodedStrings[12]);
        decoded[14] = StringDecoder.decrypt(encodedStrings[14]);
        decoded[4] = StringDecoder.decrypt(encodedStrings[4]);
        decoded[7] = StringDecoder.decrypt(encodedStrings[7]);
        decoded[13] = StringDecoder.decrypt(encodedStrings[13]);
        decoded[1] = StringDecoder.decrypt(encodedStrings[1]);
        decoded[10] = StringDecoder.decrypt(encodedStrings[10]);
        decoded[5] = StringDecoder.decrypt(encodedStrings[5]);
        decoded[9] = StringDecoder.decrypt(encodedStrings[9]);
        decoded[11] = StringDecoder.decrypt(encodedStrings[11]);
        decodedStrings = decoded;
        propertyDelegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(RefreshScheduler.class, Array.get(decodedStrings, 0).toString(), Array.get(decodedStrings, 1).toString(), 0))};
    }

    /**
     * The WorkManager is looked up once, here, from the context that
     * RefreshWork.applicationContext() returns.
     */
    public RefreshScheduler() {
        {
            // Resolve the application context through the DI container.
            this.workManager = WorkManager.getInstance((Context) RefreshWork.applicationContext());
        }
    }

    /**
     * The name depends only on the command kind and the id, not on immediate, so an immediate
     * request and a regular request for the same playlist share one unique-work slot. Under
     * CANCEL_AND_REENQUEUE, the later of the two replaces the earlier.
     */
    public static String uniqueWorkName(RefreshCommand target) {
        String name;
        if (target instanceof RefreshPlaylistCommand) {
            String id = ((RefreshPlaylistCommand) target).playlist.id;
            name = CommonUtils.concatTwo(Array.get(decodedStrings, 4).toString(), id);
        } else {
            // Any command that is neither a playlist nor an EPG refresh makes this method throw,
            // so callers must pass only those two kinds.
            if (!(target instanceof RefreshEpgCommand)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }

            String id = ((RefreshEpgCommand) target).source.id;
            name = CommonUtils.concatTwo(Array.get(decodedStrings, 5).toString(), id);
        }

        return name;
    }

    /**
     * Unlike the unique name, the tag includes the immediate flag. For a playlist with id "7" and
     * immediate true, the tag is the playlist prefix, then "7", then the separator entry, then
     * "true". This lets immediate and regular runs of the same id be told apart by tag.
     */
    public static String workTag(RefreshCommand target) {
        boolean isPlaylist = target instanceof RefreshPlaylistCommand;
        String separator = Array.get(decodedStrings, 6).toString();
        String tag;
        if (isPlaylist) {
            RefreshPlaylistCommand playlistTarget = (RefreshPlaylistCommand) target;
            String id = playlistTarget.playlist.id;
            tag = new StringBuilder(Array.get(decodedStrings, 4).toString()).append(id).append(separator).append(playlistTarget.immediate).toString();
        } else {
            if (!(target instanceof RefreshEpgCommand)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }

            RefreshEpgCommand epgTarget = (RefreshEpgCommand) target;
            String id = epgTarget.source.id;
            tag = new StringBuilder(Array.get(decodedStrings, 5).toString()).append(id).append(separator).append(epgTarget.immediate).toString();
        }

        return tag;
    }

    /**
     * The method cancels the unique work that uniqueWorkName gives for this EPG source. Label 0 is
     * the first entry, and label 1 is the resumption after awaiting the cancel operation.
     */
    public final Object cancelWork(RefreshEpgCommand target, Continuation continuation) {
        refreshsourcecontinuation state;
        // Reuse the continuation when resuming, otherwise start a new state machine.
        resume: {
            if (continuation instanceof refreshsourcecontinuation) {
                state = (refreshsourcecontinuation) continuation;
                int label = state.label;
                // Only a continuation of this type whose sign bit is set is treated as a
                // resumption. Clearing the bit leaves the step to resume at; for example,
                // MIN_VALUE + 1 becomes 1. Any other continuation is wrapped in a fresh state
                // object.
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
                // The machine has only steps 0 and 1, so any other label is rejected.
                throw new IllegalStateException(Array.get(decodedStrings, 7).toString());
            }
            try {
                ResultKt.throwOnFailure(result);
            } catch (Throwable e) {
                return ResultKt.createFailure(e);
            }
        } else {
            ResultKt.throwOnFailure(result);
            try {
                WorkManager workManager = this.workManager;
                String workName = uniqueWorkName(target);
                Operation operation = workManager.cancelUniqueWork(workName);
                ListenableFuture future = operation.getResult();
                // A future that is already complete is read synchronously, which avoids
                // suspending. Only a pending operation goes through await.
                if (future.isDone()) {
                    try {
                        result = future.get();
                    } catch (ExecutionException e) {
                        Throwable cause = e.getCause();
                        // The ExecutionException is unwrapped so that the caller sees the
                        // exception raised by WorkManager itself, not its wrapper.
                        throw cause != null ? cause : e;
                    }
                } else {
                    // The label is stored before awaiting so that, when await resumes this
                    // continuation, the call enters the label-1 branch instead of cancelling a
                    // second time.
                    state.label = 1;
                    result = OperationKt.await(operation, state);
                    if (result == suspended) {
                        return suspended;
                    }
                }
            } catch (Throwable e) {
                return ResultKt.createFailure(e);
            }
        }

        return Unit.INSTANCE;
    }


    /**
     * WorkManager's cancelAllWork cancels all unfinished work of the app, not only the jobs this
     * class enqueued. The steps match cancelWork: label 0 starts the call, and label 1 resumes
     * after the await.
     */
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
        // Resuming at label 1 only checks the awaited result for failure, then falls through to
        // return Unit.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(Array.get(decodedStrings, 7).toString());
            }
            try {
                ResultKt.throwOnFailure(result);
            } catch (Throwable e) {
                return ResultKt.createFailure(e);
            }
        } else {
            ResultKt.throwOnFailure(result);
            try {
                WorkManager workManager = this.workManager;
                Operation operation = workManager.cancelAllWork();
                ListenableFuture future = operation.getResult();
                if (future.isDone()) {
                    try {
                        result = future.get();
                    } catch (ExecutionException e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                } else {
                    state.label = 1;
                    result = OperationKt.await(operation, state);
                    if (result == suspended) {
                        return suspended;
                    }
                }
            } catch (Throwable e) {
                return ResultKt.createFailure(e);
            }
        }

        return Unit.INSTANCE;
    }


    /** Enqueues the periodic work of target; now is a delay in milliseconds added before its first run. */
    public final Object scheduleRefresh(RefreshCommand target, long now, Continuation continuation) {
        try {
            // Playlist targets are only scheduled while PlaylistRefresh allows it.
            if (target instanceof RefreshPlaylistCommand && !PlaylistRefresh.scheduling()) {
                return Unit.INSTANCE;
            }

            // This check runs before the state is resolved, so it is evaluated again each time the
            // call resumes.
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
            // Label 1 is the resumption after the playlist enqueue and label 2 the resumption
            // after the EPG enqueue. Both only check the result for failure before finishing.
            if (label != 0) {
                if (label == 1) {
                    ResultKt.throwOnFailure(result);
                    return Unit.INSTANCE;
                }
                if (label != 2) {
                    throw new IllegalStateException(Array.get(decodedStrings, 7).toString());
                }
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                boolean isPlaylist = target instanceof RefreshPlaylistCommand;
                WorkManager workManager = this.workManager;
                String nowSource = Array.get(decodedStrings, 13).toString();
                if (isPlaylist) {
                    RefreshPlaylistCommand playlistTarget = (RefreshPlaylistCommand) target;
                    // Until the next refresh the playlist's schedule names, and at least 10 seconds.
                    long delay = RefreshWork.playlistDelayMillis(playlistTarget.playlist);

                    // For example, with now at 0 and a computed delay of 600000, the first run
                    // waits 600000 ms. When immediate is set, only now is used, so the same call
                    // waits 0 ms.
                    long initialDelay = now + delay;
                    String workName = uniqueWorkName(target);
                    ExistingPeriodicWorkPolicy policy = ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE;
                    Class<RefreshPlaylistTask> workerClass = RefreshPlaylistTask.class;
                    // The interval is truncated to whole minutes. WorkManager raises any periodic
                    // interval below its 15-minute minimum to that minimum.
                    long intervalMinutes = RefreshWork.inWholeMinutes(playlistTarget.playlist.refreshPreferences.interval);
                    TimeUnit unit = TimeUnit.MINUTES;
                    PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(workerClass, intervalMinutes, unit);
                    builder.setInitialDelay(playlistTarget.immediate ? now : initialDelay, TimeUnit.MILLISECONDS);
                    // A failed run is retried with exponential backoff, starting from one minute.
                    builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, unit);
                    // The three tags let the job be found by kind (the fixed tag), by id plus
                    // immediate flag (workTag), and by id alone (the unique name).
                    builder.addTag(Array.get(decodedStrings, 14).toString());
                    builder.addTag(workTag(target));
                    builder.addTag(uniqueWorkName(target));
                    PeriodicWorkRequest request = builder.build();
                    // PlaylistRefresh receives the built request and its name before the enqueue
                    // is issued. The EPG branch has no matching call.
                    PlaylistRefresh.scheduled(request, workName);
                    Operation operation = workManager.enqueueUniquePeriodicWork(workName, policy, request);
                    ListenableFuture future = operation.getResult();
                    if (future.isDone()) {
                        try {
                            result = future.get();
                        } catch (ExecutionException e) {
                            Throwable cause = e.getCause();
                            throw cause != null ? cause : e;
                        }
                    } else {
                        // Label 1 makes the resumed call return at once, without building and
                        // enqueuing a second request.
                        state.label = 1;
                        result = OperationKt.await(operation, state);
                        if (result == suspended) {
                            return suspended;
                        }
                    }

                    return Unit.INSTANCE;
                }

                // A command of any other kind is ignored here and returns Unit, whereas
                // uniqueWorkName and workTag throw for it.
                if (!(target instanceof RefreshEpgCommand)) {
                    return Unit.INSTANCE;
                }

                RefreshEpgCommand epgTarget = (RefreshEpgCommand) target;
                EpgSource source = epgTarget.source;
                // Until the source's next refresh, at least a minute from now.
                long initialDelay = now + RefreshWork.epgDelayMillis(source);
                String workName = uniqueWorkName(target);
                ExistingPeriodicWorkPolicy policy = ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE;
                Class<RefreshEpgWorker> workerClass = RefreshEpgWorker.class;
                long intervalMinutes = RefreshWork.inWholeMinutes(epgTarget.source.refreshInterval);
                TimeUnit unit = TimeUnit.MINUTES;
                PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(workerClass, intervalMinutes, unit);
                // The EPG request uses RefreshEpgWorker and its own fixed tag (entry 15), but
                // otherwise the same backoff and tagging as the playlist branch.
                builder.setInitialDelay(epgTarget.immediate ? now : initialDelay, TimeUnit.MILLISECONDS);
                builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, unit);
                builder.addTag(Array.get(decodedStrings, 15).toString());
                builder.addTag(workTag(target));
                builder.addTag(uniqueWorkName(target));
                Operation operation = workManager.enqueueUniquePeriodicWork(workName, policy, builder.build());
                ListenableFuture future = operation.getResult();
                if (future.isDone()) {
                    try {
                        result = future.get();
                    } catch (ExecutionException e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                } else {
                    // Label 2 marks the EPG await, so that a resumed call finishes through the
                    // label-2 branch.
                    state.label = 2;
                    result = OperationKt.await(operation, state);
                    if (result == suspended) {
                        return suspended;
                    }
                }
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Every failure, including an unwrapped ExecutionException cause, leaves unchanged
            // through rethrow, without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked after erasure, so a checked throwable passes out without a
        // throws clause. The RuntimeException return type lets callers write "throw rethrow(...)",
        // so the compiler sees that the calling path ends there.
        throw (T) thrown;
    }
}
