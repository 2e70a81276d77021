/*
 * Describes a provider account through an id, a name, ProviderData, refresh and epg preferences,
 * an AccountLink and an enabled flag. The constructor passes five references to requireNotNull and
 * leaves epgPreferences unchecked. copy chooses each field from the existing account or from its
 * arguments by a bit mask, then checks all six references, including epgPreferences. equals and
 * hashCode cover all seven fields. toString returns only the name, so string conversion yields the
 * bare account name.
 */
package app.movie;

import static app.movie.Checks.areEqual;
import static app.movie.Checks.requireNotNull;

public final class ProviderAccount {
    public final String id;
    public final String name;
    /**
     * Declared as the interface, so it may hold a OneStreamData or an XtreamData; the two never
     * compare equal to each other.
     */
    public final ProviderData providerData;
    public final RefreshPreferences refreshPreferences;
    public final EpgPreferences epgPreferences;
    public final AccountLink syncData;
    public final boolean enabled;

    public ProviderAccount(
        String id,
        String name,
        ProviderData providerData,
        RefreshPreferences refreshPreferences,
        EpgPreferences epgPreferences,
        AccountLink syncData,
        boolean enabled
    ) {
        requireNotNull(id, "id");
        requireNotNull(name, "name");
        requireNotNull(providerData, "providerData");
        requireNotNull(refreshPreferences, "refreshPreferences");
        requireNotNull(syncData, "syncData");
        this.id = id;
        this.name = name;
        this.providerData = providerData;
        this.refreshPreferences = refreshPreferences;
        this.epgPreferences = epgPreferences;
        this.syncData = syncData;
        this.enabled = enabled;
    }

    // A set bit in flags takes the value from providerAccount; a clear bit takes the argument or a default.
    public static ProviderAccount copy(
        ProviderAccount providerAccount,
        String name,
        ProviderData providerDataEvaluating,
        RefreshPreferences refreshPreferences,
        EpgPreferences epgPreferences,
        AccountLink syncData,
        boolean enabled,
        int flags
    ) {
        // id has no argument, so it is the old id when bit 0x01 is set and null otherwise. The
        // bits are 0x01 id, 0x02 name, 0x04 providerData, 0x08 refreshPreferences, 0x10
        // epgPreferences, 0x20 syncData and 0x40 enabled. For example, 0x7D sets every bit except
        // 0x02, which keeps everything but the name and so renames the account.
        final String id;
        if ((flags & 0x01) != 0)
            id = providerAccount.id;
        else
            id = null;
        if ((flags & 0x02) != 0)
            name = providerAccount.name;
        if ((flags & 0x04) != 0)
            providerDataEvaluating = providerAccount.providerData;
        if ((flags & 0x08) != 0)
            refreshPreferences = providerAccount.refreshPreferences;
        if ((flags & 0x10) != 0)
            epgPreferences = providerAccount.epgPreferences;
        if ((flags & 0x20) != 0)
            syncData = providerAccount.syncData;
        // enabled is a primitive, so with bit 0x40 clear the passed boolean is used as it is, with
        // no default.
        if ((flags & 0x40) != 0)
            enabled = providerAccount.enabled;
        // These checks run after selection, so they see the chosen values, not the raw arguments.
        requireNotNull(id, "id");
        requireNotNull(name, "name");
        requireNotNull(providerDataEvaluating, "providerData");
        requireNotNull(refreshPreferences, "refreshPreferences");
        requireNotNull(epgPreferences, "epgPreferences");
        requireNotNull(syncData, "syncData");
        return new ProviderAccount(id, name, providerDataEvaluating, refreshPreferences, epgPreferences, syncData, enabled);
    }

    @Override
    public int hashCode() {
        int head = ((((id.hashCode() * 31 + name.hashCode()) * 31 + providerData.hashCode()) * 31 + refreshPreferences.hashCode()) * 31 + epgPreferences.hashCode()) * 31 + syncData.hashCode();
        // enabled adds 1 or 0 at the end. For example, head 10 gives 311 when enabled and 310 when
        // not.
        return head * 31 + (enabled ? 1 : 0);
    }

    @Override
    public boolean equals(Object o) {
        final boolean result;
        if (this == o)
            result = true;
        else {
            if (!(o instanceof ProviderAccount))
                return false;
            final ProviderAccount providerAccount = (ProviderAccount)o;
            if (!areEqual(id, providerAccount.id))
                return false;
            if (!areEqual(name, providerAccount.name))
                return false;
            if (!areEqual(providerData, providerAccount.providerData))
                return false;
            if (!areEqual(refreshPreferences, providerAccount.refreshPreferences))
                return false;
            if (!areEqual(epgPreferences, providerAccount.epgPreferences))
                return false;
            if (!areEqual(syncData, providerAccount.syncData))
                return false;
            // The double negation makes result true exactly when both enabled flags are the same.
            if (!(enabled != providerAccount.enabled))
                result = true;
            else
                result = false;
        }
        return result;
    }

    @Override
    public String toString() {
        return name;
    }
}
