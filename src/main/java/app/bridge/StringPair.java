/*
 * Copies a Pair's first and second into String fields, and the casts fail unless both are Strings
 * or null.
 */
package app.bridge;

import q2.Pair;

public final class StringPair {
    public final String key;
    public final String value;

    public StringPair(Pair pair) {
        this.key = (String) pair.first;
        this.value = (String) pair.second;
    }
}
