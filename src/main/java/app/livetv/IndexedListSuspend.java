/*
 * Implements a three-argument suspend function whose behaviour depends on kind. Kinds 0, 2, 3 and
 * 6 fetch a list element by position or null. Kind 1 reports whether neighbours exist around a
 * position, kind 4 fetches a map key by position, and kind 5 returns a map value sorted with
 * BottomPaneSupport.PROGRAMS_BY_BEGIN. invoke dispatches to a fresh instance of the matching kind,
 * fills index and items on that copy and runs invokeSuspend on it at once. The receiver's own
 * index and items are never written, and no branch returns COROUTINE_SUSPENDED, so results come
 * back directly.
 */
package app.livetv;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import app.movie.Checks;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.collections.CollectionsKt;

import app.livetv3.BottomPaneSupport;


/**
 * Shared suspend body for several index/list combinations; {@code kind} selects the variant.
 */
public final class IndexedListSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public int index;
    /**
     * Holds a List for kinds 0 to 3 and 6 and a Map for kinds 4 and 5; the casts in invokeSuspend
     * throw ClassCastException when kind and collection type disagree.
     */
    public Object items;
    public final int kind;

    public IndexedListSuspend(int kind, Continuation continuation) {
        super(3, continuation);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Argument order differs by kind. Kinds 0 to 3 take (position, list), and kinds 4 and 5
        // take (map, position). Any other kind takes (list, position) and always builds a kind 6
        // instance.
        switch (this.kind) {
            case 0:
                return runForList(((Number) obj).intValue(), (List) obj2, (Continuation) obj3);
            case 1:
                return runForList(((Number) obj).intValue(), (List) obj2, (Continuation) obj3);
            case 2:
                return runForList(((Number) obj).intValue(), (List) obj2, (Continuation) obj3);
            case 3:
                return runForList(((Number) obj).intValue(), (List) obj2, (Continuation) obj3);
            case 4:
                return runForMap((Map) obj, ((Number) obj2).intValue(), (Continuation) obj3);
            case 5:
                return runForMap((Map) obj, ((Number) obj2).intValue(), (Continuation) obj3);
            default:
                {
                    List list = (List) obj;
                    int intValue = ((Number) obj2).intValue();
                    Continuation continuation = (Continuation) obj3;
                    IndexedListSuspend suspend = new IndexedListSuspend(6, continuation);
                    suspend.items = list;
                    suspend.index = intValue;
                    return suspend.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    Checks.throwOnFailure(obj);
                    // getOrNull returns null rather than throwing when index falls outside the
                    // list, e.g. 3 or -1 on a three-item list.
                    return CollectionsKt.getOrNull((List) this.items, index);
                }
            case 1:
                {
                    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    Checks.throwOnFailure(obj);
                    int position = index;
                    List list = (List) this.items;
                    // Whether a previous and a next entry exist around the position.
                    Boolean hasPrevious = position > 0;
                    // With three items, position 0 gives (false, true) and position 2 gives (true,
                    // false). An empty or one-item list at position 0 gives (false, false), since
                    // size - 1 is -1 or 0.
                    Boolean hasNext = position < list.size() - 1;
                    return new Pair(hasPrevious, hasNext);
                }
            case 2:
                {
                    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    Checks.throwOnFailure(obj);
                    return CollectionsKt.getOrNull((List) this.items, index);
                }
            case 3:
                {
                    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    Checks.throwOnFailure(obj);
                    return CollectionsKt.getOrNull((List) this.items, index);
                }
            case 4:
                {
                    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    Checks.throwOnFailure(obj);
                    Map map = (Map) this.items;
                    // Keys are copied into a list in the map's own iteration order, so the key
                    // found at a position follows that order; an out-of-range position yields
                    // null.
                    return CollectionsKt.getOrNull(CollectionsKt.toList(map.keySet()), index);
                }
            case 5:
                {
                    // Starts as the empty list, so an absent value, or a Throwable raised inside
                    // the try, still returns an empty list.
                    List result = CollectionsKt.emptyList();
                    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    Checks.throwOnFailure(obj);
                    Map map = (Map) this.items;
                    int position = index;
                    try {
                        List keys = CollectionsKt.toList(map.keySet());
                        // An out-of-range position (e.g. 5 in a two-key map) looks up the
                        // empty-string key instead. If that key is absent, value is null and the
                        // empty list is kept.
                        Object value = map.get(position >= 0 && position <= CollectionsKt.getLastIndex(keys) ? keys.get(position) : "");
                        // The value must be Iterable; sortedWith returns a new sorted list and
                        // leaves the stored value unchanged. A value of another type throws
                        // ClassCastException, which the catch turns into the empty result.
                        result = CollectionsKt.sortedWith((Iterable) (value == null ? result : value), BottomPaneSupport.PROGRAMS_BY_BEGIN);
                    } catch (Throwable e) {}
                    return result;
                }
            default:
                {
                    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    Checks.throwOnFailure(obj);
                    List list = (List) this.items;
                    // Kind 6, and any kind outside 0 to 5, returns the element or null in the same
                    // way as kind 0.
                    return CollectionsKt.getOrNull(list, index);
                }
        }
    }

    /**
     * Reached from invoke for kinds 0 to 3, and the copy keeps the receiver's kind; kind 3 is
     * covered by the default branch.
     */
    public final Object runForList(int position, List list, Continuation continuation) {
        switch (this.kind) {
            case 0:
                {
                    IndexedListSuspend suspend = new IndexedListSuspend(0, continuation);
                    suspend.index = position;
                    suspend.items = list;
                    return suspend.invokeSuspend(Unit.INSTANCE);
                }
            case 1:
                {
                    IndexedListSuspend suspend = new IndexedListSuspend(1, continuation);
                    suspend.index = position;
                    suspend.items = list;
                    return suspend.invokeSuspend(Unit.INSTANCE);
                }
            case 2:
                {
                    IndexedListSuspend suspend = new IndexedListSuspend(2, continuation);
                    suspend.index = position;
                    suspend.items = list;
                    return suspend.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    IndexedListSuspend suspend = new IndexedListSuspend(3, continuation);
                    suspend.index = position;
                    suspend.items = list;
                    return suspend.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    /**
     * Reached from invoke for kinds 4 and 5; any kind other than 4 yields a kind 5 copy.
     */
    public final Object runForMap(Map map, int position, Continuation continuation) {
        switch (this.kind) {
            case 4:
                {
                    IndexedListSuspend suspend = new IndexedListSuspend(4, continuation);
                    suspend.items = map;
                    suspend.index = position;
                    return suspend.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    IndexedListSuspend suspend = new IndexedListSuspend(5, continuation);
                    suspend.items = map;
                    suspend.index = position;
                    return suspend.invokeSuspend(Unit.INSTANCE);
                }
        }
    }
}
