/*
 * Presents a HeaderList through the ValueMap interface. A lookup by name returns all values or
 * null, names come back as a case-insensitive sorted set, and entries come from the header
 * multimap. Multiple values per name are always allowed.
 */
package net.jalvovia;

import app.coroutine.UiActionLambda;
import app.movie.Checks;
import app.tv.toast.PropertyBuilder;

import collections.CollectionUtils2;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import kotlin.jvm.functions.Function2;

import stringvalues.ValueMap;

import wire.HeaderList;

public final class HeadersAdapter implements ValueMap {
    public final HeaderList rawHeaders;

    public HeadersAdapter(HeaderList headers) {
        this.rawHeaders = headers;
    }

    @Override // stringvalues.ValueMap
    public final List getValues(String name) {
        Checks.checkNotNullParameter(name, "name");
        List values = this.rawHeaders.values(name);
        // An empty list is turned into null, so callers never receive an empty value list.
        if (!values.isEmpty()) {
            return values;
        }
        return null;
    }

    @Override // stringvalues.ValueMap
    public final Set names() {
        HeaderList names = this.rawHeaders;
        names.getClass();
        Comparator comparator = String.CASE_INSENSITIVE_ORDER;
        Checks.checkNotNullExpressionValue(comparator, "CASE_INSENSITIVE_ORDER");
        // Case-insensitive ordering collapses names that differ only by case, so "Accept" and
        // "accept" yield one name, and the first one added is kept.
        TreeSet result = new TreeSet(comparator);
        // Names and values are stored as alternating pairs.
        int headerCount = names.namesAndValues.length / 2;
        for (int i = 0; i < headerCount; i++) {
            result.add(names.name(i));
        }
        // Wrapped as unmodifiable so that callers cannot change the returned names.
        Set unmodifiableSet = Collections.unmodifiableSet(result);
        Checks.checkNotNullExpressionValue(unmodifiableSet, "unmodifiableSet(result)");
        return unmodifiableSet;
    }

    @Override // stringvalues.ValueMap
    public final Set entries() {
        return this.rawHeaders.toMultimap().entrySet();
    }

    @Override // stringvalues.ValueMap
    public final void forEach(Function2 getter) {
        // getter must be a UiActionLambda, or the cast throws ClassCastException before any header
        // is visited.
        PropertyBuilder.forEachHeader(this, (UiActionLambda) getter);
    }

    @Override // stringvalues.ValueMap
    public final boolean allowsMultiValues() {
        return true;
    }

    @Override // stringvalues.ValueMap
    public final String getFirst(String name) {
        List values = getValues(name);
        if (values != null) {
            // Returns the first value for the name, or null when the name is absent.
            return (String) CollectionUtils2.first(values);
        }
        return null;
    }
}
