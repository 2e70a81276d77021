/*
 * Refreshes a provider account's series data with MediaRepository.cacheAndDelete on the repository
 * of the task's series resolver, then stores Success or Failed in the task's series phase. create
 * and invoke give every run a fresh instance whose label starts at 0. invokeSuspend either starts
 * the repository call or, at label 1, takes its resumed value. A Throwable caught inside the
 * guarded steps is printed and mapped to RefreshPhase.Failed rather than rethrown.
 */
package fr.selleren.work;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.movie.Checks;
import app.movie.ProviderAccount;

import java.lang.reflect.Array;

import app.data.MediaRepository;
import app.data.VodPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.refresh.RefreshPhase;

import protect.strings.runtime.codec.lookup.support.StringDecoder;

import kotlin.Result;

import kotlinx.coroutines.CoroutineScope;

public final class SeriesRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * This message is decoded once and is thrown only for an unexpected label.
    */
   private static String[] keyTable = {StringDecoder.decode((new String[]{"HAX-18e0aba8081e1683dc6d7d04b8b50359b6d72db0b6618c7922e63a0e7ca63314c340defb8f25517c53ab9fbae191ca13"})[0])};
   /**
    * 0 means the repository call has not run, and 1 means it was started and this call may be its
    * resumption.
    */
   public int label;
   public final RefreshPlaylistTask task;
   public final ProviderAccount input;

   public SeriesRefreshCoroutine(ProviderAccount input, RefreshPlaylistTask task, Continuation completion) {
      // Arity 2 matches the scope-and-continuation signature of Function2.
      super(2, completion);
      this.task = task;
      this.input = input;
   }

   @Override
   public final Object invoke(Object p1, Object p) {
      // Running on a new instance means a reused lambda never starts with a stale label.
      return ((SeriesRefreshCoroutine) this.create((CoroutineScope) p1, (Continuation) p)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      RefreshPlaylistTask task = this.task;
      return new SeriesRefreshCoroutine(this.input, task, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      RefreshPlaylistTask task = this.task;
      done: {
         Throwable error;
         failed: {
            Object outcome;
            // Any nonzero label other than 1 is rejected before anything else is read.
            if (label != 0) {
               if (label != 1) {
                  throw new IllegalStateException(Array.get(keyTable, 0).toString());
               }
               try {
                  Checks.checkResult(result);
                  outcome = RefreshWork.unboxResult(result);
               } catch (Throwable var6) {
                  error = var6;
                  break failed;
               }
            } else {
               Checks.checkResult(result);
               try {
                  VodPresenter seriesResolver = task.getSeriesResolver();
                  ProviderAccount account = this.input;
                  // The label is advanced before the call; otherwise a resumption after suspension
                  // would restart the refresh.
                  this.label = 1;
                  MediaRepository repository = seriesResolver.repository;
                  // This works as a null check on the repository, and a null repository ends up as
                  // a Failed series phase.
                  repository.getClass();
                  outcome = MediaRepository.cacheAndDelete(repository, account, this);
                  // The suspended marker is propagated, and the refresh continues when the
                  // repository call resumes this object.
                  if (outcome == coroutine_suspended) {
                     return coroutine_suspended;
                  }
               } catch (Throwable var6) {
                  error = var6;
                  break failed;
               }
            }
            // Both the direct path and the resumed path reach this point carrying the repository
            // outcome.
            try {
               Checks.checkResult(outcome);
               RefreshPlaylistTask.access$setSeries$p(task, RefreshPhase.Success);
               break done;
            } catch (Throwable var7) {
               error = var7;
            }
         }
         // The throwable is printed, and the series phase still gets a final value.
         error.printStackTrace();
         RefreshPlaylistTask.access$setSeries$p(task, RefreshPhase.Failed);
      }
      // Unit is returned for both outcomes.
      return Unit.INSTANCE;
   }
}
