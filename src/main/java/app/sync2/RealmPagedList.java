/*
 * Pages through a Realm query by page number, starting at page 0, and converts each object with
 * transform. The query's find runs once, on the first load, and every page is a slice of that
 * single result list.
 */
package app.sync2;

import androidx.paging.PagingSource.LoadParams;
import androidx.paging.PagingSource.LoadResult;
import androidx.paging.PagingState;
import app.movie.Checks;
import java.util.Collections;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import io.realm.kotlin.query.RealmResults;
import kotlin.Lazy;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import androidx.paging.PagingSource;
import io.realm.kotlin.query.RealmQuery;

public final class RealmPagedList<T> extends PagingSource<Integer, T> {
    public final RealmQuery query;
    public final Function1 transform;
    public final Lazy total;

    public <R extends io.realm.kotlin.types.BaseRealmObject> RealmPagedList(RealmQuery<R> realmQuery, Function1<? super R, ? extends T> function1) {
        Checks.requireNonNullParam(realmQuery, "realmQuery");
        this.query = realmQuery;
        this.transform = function1;
        // Deferred, so find runs on the first access to total rather than at construction.
        this.total = kotlin.LazyKt.lazy(() -> realmQuery.find());
    }

    @Override
    public final Object load(LoadParams<Integer> loadParams, Continuation<? super LoadResult<Integer, T>> continuation) {
        if (((RealmResults) this.total.getValue()).size() == 0) {
            // An empty result gives one empty page with no key on either side, which ends paging.
            return new LoadResult.Page(Collections.emptyList(), null, null);
        }
        LoadResult result;
        try {
            Integer key = (Integer) loadParams.getKey();
            int iIntValue = key != null ? key : 0;
            int i10 = loadParams.getLoadSize();
            int i11 = iIntValue * i10;
            // Page k with load size n covers indices k*n up to but not including (k+1)*n: key 2
            // with size 20 gives 40 to 59.
            int i12 = i10 + i11;
            ArrayList arrayList = new ArrayList();
            for (int i13 = i11; i13 < i12; i13++) {
                // getOrNull yields null past the end, so the last page may be shorter than the
                // load size.
                Object object = CollectionsKt.getOrNull((RealmResults) this.total.getValue(), i13);
                if (object != null) {
                    arrayList.add(object);
                }
            }
            Function1 function1 = this.transform;
            ArrayList arrayList2 = new ArrayList(arrayList.size());
            for (Object item : arrayList) {
                arrayList2.add(function1.invoke(item));
            }
            Integer previousKey = iIntValue == 0 ? null : new Integer(iIntValue - 1);
            // There is no previous key on page 0, and a next key only while the slice end is below
            // the count: with 100 items, key 4 and size 20 end at 100, so paging stops.
            Integer nextKey = i12 < ((RealmResults) this.total.getValue()).size() ? new Integer(iIntValue + 1) : null;
            result = new LoadResult.Page(arrayList2, previousKey, nextKey);
        } catch (Exception e10) {
            // Failures while reading or transforming become an Error result instead of
            // propagating.
            result = new LoadResult.Error(e10);
        }
        return result;
    }

    /** A refresh starts again from the first page. */
    @Override
    public Integer getRefreshKey(PagingState<Integer, T> state) {
        return null;
    }
}
