/*
 * Keeps the locals of a suspended CategoryFetcher.fetchFeed call across resumption: a content type
 * array, the current type, provider data, account, an item list and two int counters. On resume it
 * stores the value and calls fetchFeed again with itself.
 */
package app.data.loading;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.movie.ContentType;
import app.movie.ProviderAccount;
import app.movie.ProviderData;

public final class CategoryLoadContinuation extends ContinuationImpl {
    public ContentType[] types;
    public final CategoryFetcher owner;
    public ProviderData section;
    public Object result;
    public ContentType type;
    public CategoryFetcher loader;
    public int stateFlags;
    public List items;
    public int pageCount;
    public ProviderAccount request;
    public int pageIndex;

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // OR with Integer.MIN_VALUE sets only bit 31. For example, 2 becomes -2147483646, and its
        // low bits still read 2.
        stateFlags |= Integer.MIN_VALUE;
        return owner.fetchFeed(null, this);
    }

    public CategoryLoadContinuation(CategoryFetcher categoryFetcher, Continuation continuation) {
        super(continuation);
        this.owner = categoryFetcher;
    }
}
