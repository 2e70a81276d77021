/*
 * Returns the key set of a Map, packaged as a two-argument suspend lambda whose first argument is
 * the map. create saves that argument in the map field. invoke casts it to Map and runs the body
 * once with Unit, so a non-map argument fails with ClassCastException. The body never suspends.
 */
package app.replay;

import java.util.Map;
import java.util.Set;

import app.movie.Checks;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class KeySetCollector extends SuspendLambda implements Function2<Object, Object, Object> {

   public Object map;


   public KeySetCollector(Continuation completion) {
      super(2, completion);
   }

   public final Continuation create(Object value, Continuation completion) {
      KeySetCollector collector = new KeySetCollector(completion);
      collector.map = value;
      return (Continuation)collector;
   }

   public final Object invoke(Object arg, Object completion) {
      arg = ((KeySetCollector)this.create((Map)arg, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      return arg;
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Checks.checkResult(result);
      Set keys = ((Map)this.map).keySet();
      // The result is the map's own key view, not a copy, so later changes to the map show through
      // it.
      return keys;
   }
}
