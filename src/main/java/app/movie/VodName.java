/*
 * Pairs the name a provider supplied with an optional cleaned form. withCleanName returns a copy
 * that keeps providerName and replaces cleanName.
 */
package app.movie;

import static app.movie.Checks.areEqual;
import static app.movie.Checks.requireNotNull;

public final class VodName {
    public final String providerName;
    public final String cleanName;

    /**
     * Stores both strings without checks. cleanName may be null, and equals and hashCode handle
     * that case.
     */
    public VodName(String providerName, String cleanName) {
        this.providerName = providerName;
        this.cleanName = cleanName;
    }

    /**
     * The providerName read from vodName goes to requireNotNull first. The new cleanName may be
     * null.
     */
    public static VodName withCleanName(VodName vodName, String cleanName) {
        String providerName = vodName.providerName;
        requireNotNull(providerName, "providerName");
        return new VodName(providerName, cleanName);
    }

    @Override
    public String toString() {
        return "VodName(providerName=" + providerName + ", cleanName=" + cleanName + ")";
    }

    @Override
    public boolean equals(Object o) {
        final boolean result;
        if (this == o)
            result = true;
        else {
            if (!(o instanceof VodName))
                return false;
            final VodName vodName = (VodName)o;
            if (!areEqual(providerName, vodName.providerName))
                return false;
            if (!areEqual(cleanName, vodName.cleanName))
                return false;
            result = true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // A null cleanName contributes 0, so the hash is then just providerName.hashCode()*31.
        return providerName.hashCode() * 31 + (cleanName != null ? cleanName.hashCode() : 0);
    }
}
