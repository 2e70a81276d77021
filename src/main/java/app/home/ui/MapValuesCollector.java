package app.home.ui;

import java.util.Map;

import checks.Checks;
import collections.CollectionUtils2;
import continuation.Continuation2;
import coroutines.SuspendLambda;
import selectors.ValueSelector;
import sets.EmptySet;
import suspension.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapValuesCollector extends SuspendLambda implements Function2 {
    public Object values;

    public MapValuesCollector(Continuation2 continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.ensureSuccess(obj);
        Map map = (Map) this.values;
        return new DownloadStorage(GridMode.Rows, "", CollectionUtils2.sortedBy(CollectionUtils2.flatten((Iterable) map.values()), new ValueSelector(14)), EmptySet.INSTANCE);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MapValuesCollector) create((Map) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        MapValuesCollector mapValuesCollector = new MapValuesCollector(continuation);
        mapValuesCollector.values = obj;
        return mapValuesCollector;
    }
}
