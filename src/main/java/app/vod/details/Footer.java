/*
 * Row item holding audio and text lists and a last-modification instant, with equality, hashing
 * and text form over all three fields. Only the instant is null-checked by the constructor.
 */
package app.vod.details;

import app.movie.Checks;
import java.util.List;
import kotlinx.datetime.Instant;

public final class Footer implements RowItem {

    public final List audio;
    public final List text;
    public final Instant lastModificationDate;

    public Footer(List list, List list2, Instant dateTime) {
        Checks.checkNotNullParameter(dateTime, "lastModificationDate");
        this.audio = list;
        this.text = list2;
        this.lastModificationDate = dateTime;
    }

    @Override
    public final int hashCode() {
        // Fields fold in order with multiplier 31, the same order equals compares them; hashes 1,
        // 2 and 3 for audio, text and date give (1*31+2)*31+3 = 1026.
        return this.lastModificationDate.hashCode() + (this.text.hashCode() + this.audio.hashCode() * 31) * 31;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Footer)) {
            return false;
        }
        Footer footer = (Footer) obj;
        if (!Checks.areEqual(this.audio, footer.audio)) {
            return false;
        }
        if (!Checks.areEqual(this.text, footer.text)) {
            return false;
        }
        if (!Checks.areEqual(this.lastModificationDate, footer.lastModificationDate)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "Footer(audio=" + this.audio + ", text=" + this.text + ", lastModificationDate=" + this.lastModificationDate + ')';
    }
}
