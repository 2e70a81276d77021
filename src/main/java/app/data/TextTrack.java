/*
 * Value holder for a text track with a name, a forced flag and a Locale, any of which may be null.
 * equals, hashCode and toString cover all three fields, and a null field hashes to 0.
 */
package app.data;

import app.movie.Checks;
import java.util.Locale;

public final class TextTrack {
    public final String name;
    /**
     * This field is a boxed Boolean so it can also be null, which both equals and hashCode handle.
     */
    public final Boolean forced;
    public final Locale locale;

    public TextTrack(String str, Boolean bool, Locale locale) {
        this.name = str;
        this.forced = bool;
        this.locale = locale;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextTrack)) {
            return false;
        }
        TextTrack textTrack = (TextTrack) obj;
        if (!Checks.areEqual(this.name, textTrack.name) || !Checks.areEqual(this.forced, textTrack.forced) || !Checks.areEqual(this.locale, textTrack.locale)) {
            return false;
        }
        return true;
    }

    /**
     * Uses a fold with multiplier 31 over the three fields. For example, a null name, forced TRUE
     * and a null locale give (0 + 1231) * 31 + 0 = 38161.
     */
    public final int hashCode() {
        String str = this.name;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Boolean bool = this.forced;
        int hashCode2 = (hashCode + (bool == null ? 0 : bool.hashCode())) * 31;
        Locale locale = this.locale;
        if (locale != null) {
            i = locale.hashCode();
        }
        return hashCode2 + i;
    }

    public final String toString() {
        // The output is labelled Text rather than TextTrack, so a track prints as Text(name=...,
        // forced=..., locale=...).
        return "Text(name=" + this.name + ", forced=" + this.forced + ", locale=" + this.locale + ")";
    }
}
