/*
 * Focus request that names one control element, null-checked on construction, with equality and
 * hashing based on that element alone.
 */
package app.vod.details;

import app.movie.Checks;

public final class VisibleFocus implements FocusRequest {

    public final ControlElement elementToFocus;

    public VisibleFocus(ControlElement controlElement) {
        Checks.checkNotNullParameter(controlElement, "elementToFocus");
        this.elementToFocus = controlElement;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VisibleFocus)) {
            return false;
        }
        // Enum constants are singletons, so comparing references is enough.
        return this.elementToFocus == ((VisibleFocus) obj).elementToFocus;
    }

    @Override
    public final int hashCode() {
        return this.elementToFocus.hashCode();
    }

    @Override
    public final String toString() {
        // The printed label is Visible, not the class name.
        return "Visible(elementToFocus=" + this.elementToFocus + ')';
    }
}
