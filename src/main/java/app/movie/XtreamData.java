/*
 * Has the same shape as OneStreamData: a url, an expiration Instant, a TimeZone and allowed
 * formats behind ProviderData, plus a copy that replaces the url. Unlike OneStreamData, the
 * constructor passes only expirationDate to requireNotNull. equals and hashCode cover all four
 * fields, and toString labels the output Xtream.
 */
package app.movie;

import static app.movie.Checks.areEqual;
import static app.movie.Checks.requireNotNull;

import kotlinx.datetime.Instant;
import kotlinx.datetime.TimeZone;
import java.util.List;
import okhttp3.HttpUrl;

public final class XtreamData implements ProviderData {
    public final HttpUrl url;
    public final Instant expirationDate;
    public final TimeZone timeZone;
    public final List allowedFormats;

    public XtreamData(
        HttpUrl url,
        Instant expirationDate,
        TimeZone timeZone,
        List allowedFormats
    ) {
        requireNotNull(expirationDate, "expirationDate");
        this.url = url;
        this.expirationDate = expirationDate;
        this.timeZone = timeZone;
        this.allowedFormats = allowedFormats;
    }

    /**
     * Keeps the expiration, the time zone and the same list reference, and swaps in the given url.
     * Nothing here or in the constructor checks that url.
     */
    public static XtreamData copy(XtreamData xtreamData, HttpUrl url) {
        Instant expirationDate = xtreamData.expirationDate;
        TimeZone timeZone = xtreamData.timeZone;
        List allowedFormats = xtreamData.allowedFormats;
        requireNotNull(expirationDate, "expirationDate");
        requireNotNull(timeZone, "timeZone");
        requireNotNull(allowedFormats, "allowedFormats");
        return new XtreamData(url, expirationDate, timeZone, allowedFormats);
    }

    @Override
    public boolean equals(Object o) {
        final boolean result;
        if (this == o)
            result = true;
        else {
            // Since both classes are final and checked with instanceof, a OneStreamData holding
            // the same four values is never equal to an XtreamData.
            if (!(o instanceof XtreamData))
                return false;
            final XtreamData xtreamData = (XtreamData)o;
            if (!areEqual(url, xtreamData.url))
                return false;
            if (!areEqual(expirationDate, xtreamData.expirationDate))
                return false;
            if (!areEqual(timeZone, xtreamData.timeZone))
                return false;
            if (!areEqual(allowedFormats, xtreamData.allowedFormats))
                return false;
            result = true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // This uses the same fold as OneStreamData, so equal field values give equal hashes in
        // both classes even though equals separates them. For example, field hashes 1, 2, 3 and 4
        // give 31810.
        return (((url.hashCode() * 31 + expirationDate.hashCode()) * 31 + timeZone.hashCode()) * 31 + allowedFormats.hashCode());
    }

    @Override
    public HttpUrl getUrl() {
        return url;
    }

    @Override
    public List getAllowedFormats() {
        return allowedFormats;
    }

    @Override
    public Instant getExpirationDate() {
        return expirationDate;
    }

    @Override
    public TimeZone getTimeZone() {
        return timeZone;
    }

    @Override
    public String toString() {
        return "Xtream(url=" + url + ", expirationDate=" + expirationDate + ", timeZone=" + timeZone + ", allowedFormats=" + allowedFormats + ")";
    }
}
