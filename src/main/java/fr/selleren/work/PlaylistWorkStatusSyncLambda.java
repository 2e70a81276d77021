/*
 * Turns one work info value into a PlaylistWorkStatus for a fixed provider account and sends it
 * into a producer scope. A fresh instance is created for each element, with the element stored in
 * result. invokeSuspend maps the work state to Running or Scheduled, sends the status, and may
 * suspend on the send. The label field tells a resumed call that only the completion check
 * remains.
 */
package fr.selleren.work;

import ai.ChannelCoroutine;
import ai.ProducerScope;

import app.movie.Checks;
import app.movie.ProviderAccount;

import cf.Continuation;

import df.CoroutineSingletons;

import ef.SuspendLambda;

import h2.State;
import h2.WorkInfo;

import app.status.PlaylistWorkStatus;
import app.status.WorkStatus;

import java.lang.reflect.Array;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import guard.runtime.strings.codec.text.decoder.StringDecryptor;

public final class PlaylistWorkStatusSyncLambda extends SuspendLambda implements Function2 {
    /**
     * Its only message is thrown when invokeSuspend sees a label other than 0 or 1.
     */
    private static String[] messages = {StringDecryptor.decrypt((new String[]{"HAX-18e0aba8081e1683dc6d7d04b8b50359b6d72db0b6618c7922e63a0e7ca63314c340defb8f25517c53ab9fbae191ca13"})[0])};

    public Object result;
    public final ProviderAccount playlistRecord;
    /**
     * Holds the producer scope that receives statuses; it is cast to ChannelCoroutine when
     * sending.
     */
    public final ProducerScope workManager;
    public int label;

    public PlaylistWorkStatusSyncLambda(ProducerScope producerScope, ProviderAccount providerAccount, Continuation continuation) {
        super(2, continuation);
        this.workManager = producerScope;
        this.playlistRecord = providerAccount;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance stores the incoming work info in result for invokeSuspend to read.
        PlaylistWorkStatusSyncLambda playlistWorkStatusSyncLambda = new PlaylistWorkStatusSyncLambda(this.workManager, this.playlistRecord, continuation);
        playlistWorkStatusSyncLambda.result = obj;
        return playlistWorkStatusSyncLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaylistWorkStatusSyncLambda) create((WorkInfo) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Label 1 means an earlier send suspended and has now resumed, so only a failure needs
        // rethrowing.
        if (i != 0) {
            if (i != 1) {
                String obj2 = Array.get(messages, 0).toString();
                throw new IllegalStateException(obj2);
            }
            Checks.throwOnFailure(obj);
        } else {
            Checks.throwOnFailure(obj);
            WorkInfo workInfo = (WorkInfo) this.result;
            // A null work info is sent as a null status rather than skipped.
            PlaylistWorkStatus playlistWorkStatus = null;
            if (workInfo != null) {
                WorkStatus workStatus = WorkStatus.Scheduled;
                // Only RUNNING maps to Running; every other state is reported as Scheduled.
                if (workInfo.state == State.RUNNING) {
                    workStatus = WorkStatus.Running;
                }
                playlistWorkStatus = new PlaylistWorkStatus(workInfo.id, workStatus, this.playlistRecord);
            }
            // Label 1 is set before sending so a suspended send resumes into the completion
            // branch.
            this.label = 1;
            // A send that suspends returns COROUTINE_SUSPENDED to the caller; otherwise the body
            // completes at once with Unit.
            if (((ChannelCoroutine) this.workManager).send(playlistWorkStatus, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        return Unit.INSTANCE;
    }
}
