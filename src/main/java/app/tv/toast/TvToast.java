/*
 * Value type holding a toast's icon resource, optional title and required message, with equals,
 * hashCode and toString over all three fields. A static three-second duration is shared by every
 * toast.
 */
package app.tv.toast;

import app.hash.HashHelper;
import app.movie.Checks;
import app.text.StringHelper;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class TvToast {
    public final int icon;
    public final String message;
    public final String title;

    public TvToast(int icon, String title, String message) {
        // Only message is checked; title may be null, and equals, hashCode and toString all accept
        // a null title.
        Checks.checkNotNullParameter(message, "message");
        this.icon = icon;
        this.title = title;
        this.message = message;
    }

    public final int hashCode() {
        // A null title contributes 0, and the icon is added last, so toasts that differ only in
        // icon get different hashes.
        int result = (title == null ? 0 : title.hashCode()) * 31;
        return HashHelper.hashStringWithSeed(message, result, 31) + icon;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TvToast(title=");
        return StringHelper.appendIntAndSuffix(sb.append(title).append(", message=").append(message).append(", icon="), icon, ")");
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TvToast)) return false;
        TvToast that = (TvToast) other;
        if (!Checks.areEqual(this.title, that.title)) return false;
        if (!Checks.areEqual(this.message, that.message)) return false;
        return this.icon == that.icon;
    }

    public static final long duration;

    static {
        Duration.Companion companion = Duration.Companion;
        duration = DurationKt.toDuration(3, DurationUnit.SECONDS);
    }
}
