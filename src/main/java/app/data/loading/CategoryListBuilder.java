/*
 * Turns a list of app.model.Category records into app.movie.Category entries for one provider
 * account and content type, then appends them all to targetList in one addAll. An entry that is
 * null, or has a null categoryId, is skipped but still uses up its 1-based position, so positions
 * follow the source index. The lambda's result is the boolean returned by addAll.
 */
package app.data.loading;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.movie.IdentifiersKt;
import app.movie.Category;
import app.movie.Checks;
import app.movie.ContentType;
import app.movie.NumericIdentifierValue;
import app.movie.PlaylistIdentifier;
import app.movie.ProviderAccount;
import kotlin.collections.CollectionsKt;

public final class CategoryListBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List sourceList;
    public final ProviderAccount context;
    public final List targetList;
    public final ContentType contentType;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CategoryListBuilder) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(result);
        ContentType contentType = this.contentType;
        Collection arrayList = new ArrayList();
        // i counts every source element, including skipped ones, so position is always the source
        // index plus one.
        int i = 0;
        for (Object next : sourceList) {
            int position = i + 1;
            Category category = null;
            // i goes negative only after an int overflow past Integer.MAX_VALUE elements;
            // throwIndexOverflow raises an error in that case.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Each element must be an app.model.Category or null; any other type fails here with
            // ClassCastException.
            app.model.Category source = (app.model.Category) next;
            if ((source != null ? source.categoryId : null) != null) {
                PlaylistIdentifier playlistId =
                        IdentifiersKt.playlistIdentifier(context.id, new NumericIdentifierValue(source.categoryId));
                String name = source.categoryName;
                // Worked example: for the source [A with id 5, null, C with id 7 and no name], A
                // gets position 1, the null is skipped, and C gets position 3 and the name
                // "Category 3".
                if (name == null) {
                    name = "Category " + position;
                }
                category = new Category(playlistId, name, position, contentType, null, null);
            }
            if (category != null) {
                arrayList.add(category);
            }
            i = position;
        }
        // If nothing could be converted, addAll receives an empty collection, and a standard list
        // then returns false.
        return targetList.addAll(arrayList);
    }

    /**
     * The first list is the target and the second is the source; create passes them in the same
     * order, so a copy keeps both roles.
     */
    public CategoryListBuilder(List list, List list2, ProviderAccount providerAccount,
            ContentType contentType, Continuation continuation) {
        super(2, continuation);
        this.targetList = list;
        this.sourceList = list2;
        this.context = providerAccount;
        this.contentType = contentType;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CategoryListBuilder(targetList, sourceList, context, contentType,
                continuation);
    }
}
