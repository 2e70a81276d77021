/*
 * Runs one EPG refresh for a RefreshEpgWorker. It finds the first worker tag that contains a given
 * substring, reads a query parameter from that tag parsed as a Uri, resolves the EPG store from
 * the Kodein container, loads the source through RefreshWork.loadSource, updates it, and then
 * saves a copy with a parsed timestamp. Status records keyed by the worker id go to
 * RefreshWork.signals(): Running before the update, then Failed or Done. Labels 0 to 3 mark the
 * suspension points, and the result and workInfo fields carry state across them.
 */
package fr.selleren.work;

import android.net.Uri;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.text.StringsKt;

import kotlinx.datetime.Instant;

import org.kodein.di.DI;
import org.kodein.di.DirectDI;

import app.di.InjectionHolder;

import app.movie.Checks;
import app.movie.EpgSource;

import kotlin.jvm.internal.PropertyReference1Impl;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.UUID;

import app.catalog.EpgRepository;
import app.catalog.EpgStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.refresh.EpgRefreshRecord;
import app.refresh.RefreshStatus;

import kotlin.reflect.KProperty;

import protect.strings.runtime.codec.lookup.support.StringDecoder;

import kotlin.jvm.internal.Reflection;

import org.kodein.type.TypeToken;

import org.kodein.di.DIAwareKt;

import kotlin.Result;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;

import kotlinx.coroutines.CoroutineScope;
import org.kodein.type.TypeTokensJVMKt;

public final class RefreshEpgCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * These are twelve strings that serve as messages, search text and parameter names, and they
    * are read only by index.
    */
   private static String[] keyTable;
   public static final KProperty[] delegatedProperties;
   public int label;
   /**
    * The meaning of this field depends on the label: it holds the Lazy repository while waiting at
    * labels 1 and 2, and the update result while waiting at label 3.
    */
   public Object result;
   /**
    * This keeps the loaded EpgSource across the label-2 suspension; it is cleared before the save.
    */
   public EpgSource workInfo;
   public final RefreshEpgWorker worker;

   static {
      String[] encoded = {"HAX-6e15a9b129cce09942c7944aba06a578", "HAX-53643002695a1ee97bef23057be0d2ac",
              "HAX-38dc85fd756a6aebabc21917ab2a3c85",
              "HAX-18e0aba8081e1683dc6d7d04b8b50359b6d72db0b6618c7922e63a0e7ca63314c340defb8f25517c53ab9fbae191ca13",
              "HAX-804c4d357b0afb22e36e927a8c156ade", "HAX-645be7095ad1c0b2f6d992fdd515b91c",
              "HAX-83b381d9edf18d0df1c408b1f8d2f616", "HAX-ecb0d92be2c5d024c3242a69b61f0204",
              "HAX-9e4667b6135fcb9c60aef71434213aada58b1ef0958130080e2c007bd614c97a5c58d54c7c309193077cf5791675b62458b39c48b082b278759276b92c4b4b61a4c9ac027d918569c89ec7250fddf07766fa26de1120c79306ed30a1150bd64ba5ceae35ba744fe94737243a3a878327",
              "HAX-dd10e422a686427e6246e74dc0b1a6c6ae19341d79743958d15fc28775947eb6",
              "HAX-f7a6cc07b6dafc2e22c00ccbc6519956",
              "HAX-4c94dc0a79cd3cc3d54e61ca75c0a8ef519dce15b43890125785caa3f2662a06cef6b014c1b82f7f109a030e7034db411a5d36862cac6b189ec3e293dad5bac6"};
      String[] decoded = new String[12];
      decoded[10] = StringDecoder.decode(encoded[10]);
      decoded[1] = StringDecoder.decode(encoded[1]);
      decoded[5] = StringDecoder.decode(encoded[5]);
      decoded[4] = StringDecoder.decode(encoded[4]);
      decoded[9] = StringDecoder.decode(encoded[9]);
      decoded[2] = StringDecoder.decode(encoded[2]);
      decoded[11] = StringDecoder.decode(encoded[11]);
      decoded[7] = StringDecoder.decode(encoded[7]);
      decoded[0] = StringDecoder.decode(encoded[0]);
      decoded[6] = StringDecoder.decode(encoded[6]);
      decoded[3] = StringDecoder.decode(encoded[3]);
      decoded[8] = StringDecoder.decode(encoded[8]);
      keyTable = decoded;
      // This holds a single property reference on RefreshEpgWorker, built from keyTable entries 0
      // and 1.
      delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(RefreshEpgWorker.class, Array.get(keyTable, 0).toString(),
              Array.get(keyTable, 1).toString(), 0))};
   }

   public RefreshEpgCoroutine(RefreshEpgWorker worker, Continuation completion) {
      super(2, completion);
      this.worker = worker;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      return ((RefreshEpgCoroutine) this.create((CoroutineScope) var1, (Continuation) var2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      // This message is used for every null check on the worker id.
      String idExpression = Array.get(keyTable, 2).toString();
      RefreshEpgWorker worker = this.worker;
      Object result;
      EpgSource workinfo;
      Lazy repository$delegate;
      updated: {
         Object model;
         // Resume at the step recorded by the suspension label
         if (label != 0) {
            if (label != 1) {
               if (label != 2) {
                  if (label != 3) {
                     // Labels above 3 cannot arise from this state machine, so they are rejected.
                     String message = Array.get(keyTable, 3).toString();
                     throw new IllegalStateException(message);
                  }
                  // Resuming after the save: the stored update result is returned, and the save's
                  // own value is set aside.
                  result = this.result;
                  Checks.checkResult(var1);
                  ((Result) var1).getClass();
                  Checks.checkResult(result);
                  return result;
               }
               // Resuming after the update: the repository and the source are restored, and then
               // the code jumps straight to status emission.
               workinfo = this.workInfo;
               repository$delegate = (Lazy) this.result;
               Checks.checkResult(var1);
               result = RefreshWork.unboxResultValue(var1);
               break updated;
            }
            // Resuming after loadSource: only the repository was saved, and var1 holds the loaded
            // model.
            repository$delegate = (Lazy) this.result;
            Checks.checkResult(var1);
            model = RefreshWork.unboxResultValue(var1);
         } else {
            Checks.checkResult(var1);
            // On the first run the tags are scanned in iteration order, and the search stops at
            // the first tag that contains keyTable entry 6.
            Iterable tags = worker.getTags();
            Checks.checkNotNullExpressionValue(tags, Array.get(keyTable, 4).toString());
            Iterator iterator = tags.iterator();
            String it;
            // Find the first tag carrying the source query
            do {
               // If no tag matches, the refresh stops with NoSuchElementException before any
               // status is emitted.
               if (!iterator.hasNext()) {
                  String message = Array.get(keyTable, 11).toString();
                  throw new NoSuchElementException(message);
               }
               it = (String) iterator.next();
               Checks.checkNotNullExpressionValue(it, Array.get(keyTable, 5).toString());
            } while (!StringsKt.contains(it, Array.get(keyTable, 6).toString(), false));
            String queryParameter = Uri.parse(it)
                    .getQueryParameter(Array.get(keyTable, 7).toString());
            Checks.checkNotNull(queryParameter);
            DI di = InjectionHolder.di;
            // The container must be set before this work runs; the throw null only keeps this
            // branch from falling through.
            if (di == null) {
               Checks.throwUninitialized(Array.get(keyTable, 10).toString());
               throw null;
            }
            DirectDI kodein = DIAwareKt.getDirect(di);
            TypeToken token = TypeTokensJVMKt.erased(EpgStore.class);
            Checks.checkNotNullWithMessage(token, Array.get(keyTable, 8).toString());
            // lazyOf wraps the instance that has already been resolved, so calling getValue later
            // only returns it and does not resolve it again.
            Lazy repository = LazyKt.lazyOf(kodein.Instance(token, null));
            EpgRepository epgRepository = (EpgRepository) repository.getValue();
            // The Lazy is stored before suspending so that the label-1 branch can restore it.
            this.result = repository;
            this.label = 1;
            EpgRepository repositoryImpl = epgRepository;
            repositoryImpl.getClass();
            model = RefreshWork.loadSource(repositoryImpl, queryParameter, this);
            if (model == coroutine_suspended) {
               return coroutine_suspended;
            }
            repository$delegate = repository;
         }
         Checks.checkResult(model);
         workinfo = (EpgSource) model;
         // tryEmit does not suspend; if the flow cannot accept the record right away, it returns
         // false and the record is lost.
         MutableSharedFlow store = RefreshWork.signals();
         UUID id = worker.getId();
         Checks.checkNotNullExpressionValue(id, idExpression);
         RefreshStatus state = RefreshStatus.Running;
         store.tryEmit(new EpgRefreshRecord(id, state, workinfo));
         EpgRepository epgRepository = (EpgRepository) repository$delegate.getValue();
         // Both values are saved before the label-2 suspension, because the resume branch reads
         // them back.
         this.result = repository$delegate;
         this.workInfo = workinfo;
         this.label = 2;
         result = RefreshWork.update(epgRepository, workinfo, this);
         if (result == coroutine_suspended) {
            return coroutine_suspended;
         }
      }
      // The update returns a boxed Result, and a Failure leads to a Failed record and skips the
      // save.
      if (result instanceof Result.Failure) {
         MutableSharedFlow store = RefreshWork.signals();
         UUID id = worker.getId();
         Checks.checkNotNullExpressionValue(id, idExpression);
         RefreshStatus state = RefreshStatus.Failed;
         store.tryEmit(new EpgRefreshRecord(id, state, workinfo));
      }
      if (!(result instanceof Result.Failure)) {
         ((Number) result).longValue();
         MutableSharedFlow store = RefreshWork.signals();
         UUID id = worker.getId();
         Checks.checkNotNullExpressionValue(id, idExpression);
         RefreshStatus state = RefreshStatus.Done;
         store.tryEmit(new EpgRefreshRecord(id, state, workinfo));
         EpgRepository epgRepository = (EpgRepository) repository$delegate.getValue();
         Instant.Companion.getClass();
         // The timestamp is parsed from keyTable entry 9, so the same instant is written on every
         // successful run.
         Instant instant = kotlinx.datetime.InstantKt.toInstant(Array.get(keyTable, 9).toString());
         // Only the instant argument is supplied; the nulls and the trailing int are passed to
         // copy as given.
         EpgSource source = EpgSource.copy(workinfo, null, null, null, instant, null, null, 239);
         this.result = result;
         // workInfo is not needed after the save, so it is released before suspending.
         this.workInfo = null;
         this.label = 3;
         // The save's return value is used only to detect a suspension.
         if (epgRepository.save(source, this) == coroutine_suspended) {
            return coroutine_suspended;
         }
      }
      // Both outcomes end here, and the function returns the update result.
      Checks.checkResult(result);
      return result;
   }

   @Override
   public final Continuation create(Object var1, Continuation var2) {
      // The scope argument is ignored; only the worker is carried into the new instance.
      return new RefreshEpgCoroutine(this.worker, var2);
   }
}
