package fr.selleren.work;

import android.net.Uri;

import bi.ItemStore;

import cf.Continuation;

import df.CoroutineSingletons;

import ef.SuspendLambda;

import h2.Lists;

import hi.DateTime;

import hj.DKodein;
import hj.DiProvider;

import i2.InjectionHolder;

import app.movie.Checks;
import app.movie.EpgSource;

import j$.time.Instant;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.UUID;

import app.data.EpgRepository;
import app.data.EpgRepositoryImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lc.RefreshEvent;
import lc.RefreshState;

import of.KProperty;

import protect.strings.runtime.codec.lookup.support.StringDecoder;

import q2.CollectionUtils;

import r1.RealmQueries;

import vh.Strings;

import ye.Failure;
import ye.ItemLoader;
import ye.Lazy;
import ye.ResultWrapper;

import yh.CoroutineScope;
import yh.FlowUtils;

public final class RefreshEpgCoroutine extends SuspendLambda implements Function2 {
   private static String[] keyTable;
   public static final KProperty[] delegatedProperties;
   public int label;
   public Object result;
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
      delegatedProperties = new KProperty[]{RealmQueries.property(RefreshEpgWorker.class, Array.get(keyTable, 0).toString(),
              Array.get(keyTable, 1).toString(), 0)};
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
      String idExpression = Array.get(keyTable, 2).toString();
      RefreshEpgWorker worker = this.worker;
      Object result;
      EpgSource workinfo;
      ItemLoader repository$delegate;
      updated: {
         Object model;
         // Resume at the step recorded by the suspension label
         if (label != 0) {
            if (label != 1) {
               if (label != 2) {
                  if (label != 3) {
                     String message = Array.get(keyTable, 3).toString();
                     throw new IllegalStateException(message);
                  }
                  result = this.result;
                  Checks.checkResult(var1);
                  ((ResultWrapper) var1).getClass();
                  Checks.checkResult(result);
                  return result;
               }
               workinfo = this.workInfo;
               repository$delegate = (ItemLoader) this.result;
               Checks.checkResult(var1);
               result = ((ResultWrapper) var1).value;
               break updated;
            }
            repository$delegate = (ItemLoader) this.result;
            Checks.checkResult(var1);
            model = ((ResultWrapper) var1).value;
         } else {
            Checks.checkResult(var1);
            Iterable tags = worker.getTags();
            Checks.checkNotNullExpressionValue(tags, Array.get(keyTable, 4).toString());
            Iterator iterator = tags.iterator();
            String it;
            // Find the first tag carrying the source query
            do {
               if (!iterator.hasNext()) {
                  String message = Array.get(keyTable, 11).toString();
                  throw new NoSuchElementException(message);
               }
               it = (String) iterator.next();
               Checks.checkNotNullExpressionValue(it, Array.get(keyTable, 5).toString());
            } while (!Strings.contains(it, Array.get(keyTable, 6).toString(), false));
            String queryParameter = Uri.parse(it)
                    .getQueryParameter(Array.get(keyTable, 7).toString());
            Checks.checkNotNull(queryParameter);
            DiProvider di = InjectionHolder.di;
            if (di == null) {
               Checks.throwUninitialized(Array.get(keyTable, 10).toString());
               throw null;
            }
            DKodein kodein = di.kodein();
            org.kodein.type.i_2 token = org.kodein.type.p_2.d(new RefreshEpgWorkerDoWorkResultInvokeSuspendInlinedInjectDefaultClosure1x1x1().a);
            Checks.checkNotNullWithMessage(token, Array.get(keyTable, 8).toString());
            Lazy repository = FlowUtils.provider(kodein, new org.kodein.type.c_2(token, EpgRepository.class)).provideDelegate(null, delegatedProperties[0]);
            EpgRepository epgRepository = (EpgRepository) repository.getValue();
            this.result = repository;
            this.label = 1;
            EpgRepositoryImpl repositoryImpl = (EpgRepositoryImpl) epgRepository;
            repositoryImpl.getClass();
            model = CollectionUtils.loadSource(repositoryImpl, queryParameter, this);
            if (model == coroutine_suspended) {
               return coroutine_suspended;
            }
            repository$delegate = repository;
         }
         Checks.checkResult(model);
         workinfo = (EpgSource) model;
         ItemStore store = Lists.instance().store;
         UUID id = worker.getId();
         Checks.checkNotNullExpressionValue(id, idExpression);
         RefreshState state = RefreshState.Running;
         store.dispatch(new RefreshEvent(id, state, workinfo));
         EpgRepository epgRepository = (EpgRepository) repository$delegate.getValue();
         this.result = repository$delegate;
         this.workInfo = workinfo;
         this.label = 2;
         result = ((EpgRepositoryImpl) epgRepository).update(workinfo, this);
         if (result == coroutine_suspended) {
            return coroutine_suspended;
         }
      }
      if (ResultWrapper.exceptionOrNull(result) != null) {
         ItemStore store = Lists.instance().store;
         UUID id = worker.getId();
         Checks.checkNotNullExpressionValue(id, idExpression);
         RefreshState state = RefreshState.Failed;
         store.dispatch(new RefreshEvent(id, state, workinfo));
      }
      if (!(result instanceof Failure)) {
         ((Number) result).longValue();
         ItemStore store = Lists.instance().store;
         UUID id = worker.getId();
         Checks.checkNotNullExpressionValue(id, idExpression);
         RefreshState state = RefreshState.Done;
         store.dispatch(new RefreshEvent(id, state, workinfo));
         EpgRepository epgRepository = (EpgRepository) repository$delegate.getValue();
         DateTime.Companion.getClass();
         Instant instant = RealmQueries.parseInstant(Array.get(keyTable, 9).toString());
         EpgSource source = EpgSource.copy$default(workinfo, null, null, 0L, new DateTime(instant), 0L, 0L, 239);
         this.result = result;
         this.workInfo = null;
         this.label = 3;
         if (((EpgRepositoryImpl) epgRepository).save(source, this) == coroutine_suspended) {
            return coroutine_suspended;
         }
      }
      Checks.checkResult(result);
      return result;
   }

   @Override
   public final Continuation create(Object var1, Continuation var2) {
      return new RefreshEpgCoroutine(this.worker, var2);
   }
}
