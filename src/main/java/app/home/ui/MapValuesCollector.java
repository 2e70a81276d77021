/*
 * Turns a map of rows into one section. It takes the map's values, sorts them by each FlowedList's
 * id and wraps them in SectionData with the Rows layout, an empty title and an empty flow. create
 * stores the map on a new instance, and invoke runs it at once.
 */
package app.home.ui;

import java.util.Map;

import app.movie.Checks;
import card.FlowedList;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapValuesCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object values;

    public MapValuesCollector(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        Map map = (Map) this.values;
        // Sorting is ascending by id and ignores the map keys; for example, ids 7, 2, 5 come out
        // as 2, 5, 7. An empty map yields a section with no rows. A value that is not a FlowedList
        // throws ClassCastException.
        return new SectionData(LayoutType.Rows, "", CollectionsKt.sortedWith(map.values(), java.util.Comparator.comparingLong(row -> ((FlowedList) row).id)), FlowKt.emptyFlow());
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MapValuesCollector) create((Map) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MapValuesCollector mapValuesCollector = new MapValuesCollector(continuation);
        mapValuesCollector.values = obj;
        return mapValuesCollector;
    }
}
