/*
 * Value type holding a section heading's text, which HeadlineViewBinder puts into a settings
 * header. Equality and hashing use the text alone.
 */
package app.live.epg;

import app.movie.Checks;
import app.util.CommonUtils;

public final class Headline {
    public final String text;

    public Headline(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Headline)) {
            return false;
        }
        return Checks.areEqual(this.text, ((Headline) obj).text);
    }

    @Override
    public int hashCode() {
        // The constructor does not check text for null, and a null text makes this call throw.
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        return CommonUtils.buildString(new StringBuilder("Headline(text="), this.text, ")");
    }
}
