package app.sync2;

import app.coroutine.LoadFailure;
import app.coroutine.LoadRequest;
import app.coroutine.LoadResult;
import app.coroutine.LoadedPage;
import app.coroutine.PageSource;
import app.movie.Checks;
import callbacks.ClearCallback;
import collections.BaseList;
import collections.CollectionUtils;
import collections.CollectionUtils2;
import collections.DefaultSource;
import core.Lazy;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import realmobjects.RealmObjectInterface;
import realmquery.QueryResults;
import realmquery.SortableQuery;

public final class RealmPagedList extends PageSource {
    public final SortableQuery query;
    public final Function1 transform;
    public final Lazy total;

    public RealmPagedList(SortableQuery realmQuery, Function1 function1) {
        Checks.requireNonNullParam(realmQuery, "realmQuery");
        this.query = realmQuery;
        this.transform = function1;
        this.total = com.bumptech.glide.g_2.c0(new ClearCallback(this, 5));
    }

    @Override
    public final LoadResult load(LoadRequest loadParams) {
        if (((BaseList) ((QueryResults) this.total.getValue())).getSize() == 0) {
            return new LoadedPage(null, null, DefaultSource.EMPTY);
        }
        LoadResult result;
        try {
            Integer key = (Integer) loadParams.key();
            // a missing key starts at page 1
            int iIntValue = key != null ? key : 1;
            int i10 = loadParams.loadSize;
            int i11 = iIntValue * i10;
            int i12 = i10 + i11;
            ArrayList arrayList = new ArrayList();
            for (int i13 = i11; i13 < i12; i13++) {
                RealmObjectInterface object = (RealmObjectInterface) CollectionUtils2.getOrNull(i13, (QueryResults) this.total.getValue());
                if (object != null) {
                    arrayList.add(object);
                }
            }
            Function1 function1 = this.transform;
            ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList, 10));
            for (Object item : arrayList) {
                arrayList2.add(function1.invoke(item));
            }
            Integer previousKey = iIntValue == 0 ? null : new Integer(iIntValue - 1);
            Integer nextKey = i12 < ((BaseList) ((QueryResults) this.total.getValue())).getSize() ? new Integer(iIntValue + 1) : null;
            result = new LoadedPage(previousKey, nextKey, arrayList2);
        } catch (Exception e10) {
            result = new LoadFailure(e10);
        }
        return result;
    }
}
