/*
 * Holds a provider's base HttpUrl, an expiration Instant, a TimeZone and a list of allowed
 * formats, and exposes them through ProviderData. The constructor passes only url and
 * expirationDate to requireNotNull. copy keeps the other three values from an existing instance
 * and replaces only the url. equals and hashCode cover all four fields, and toString labels the
 * output OneStream.
 */
package app.movie;

import static app.movie.Checks.areEqual;
import static app.movie.Checks.requireNotNull;

import kotlinx.datetime.Instant;
import kotlinx.datetime.TimeZone;
import java.util.List;
import okhttp3.HttpUrl;

public final class OneStreamData implements ProviderData {
    public final HttpUrl url;
    public final Instant expirationDate;
    public final TimeZone timeZone;
    /**
     * Raw List, stored and returned as the same reference with no copy made here.
     */
    public final List allowedFormats;

    public OneStreamData(
        final HttpUrl url,
        final Instant expirationDate,
        final TimeZone timeZone,
        final List allowedFormats
    ) {
        requireNotNull(url, "url");
        requireNotNull(expirationDate, "expirationDate");
        this.url = url;
        this.expirationDate = expirationDate;
        this.timeZone = timeZone;
        this.allowedFormats = allowedFormats;
    }

    /**
     * Builds a new instance with a different url and the same expiration, time zone and list
     * reference. timeZone and allowedFormats go to requireNotNull here even though the constructor
     * does not check them. The new url itself is checked by the constructor.
     */
    public static OneStreamData copy(OneStreamData oneStreamData, HttpUrl url) {
        Instant expirationDate = oneStreamData.expirationDate;
        TimeZone timeZone = oneStreamData.timeZone;
        List allowedFormats = oneStreamData.allowedFormats;
        requireNotNull(expirationDate, "expirationDate");
        requireNotNull(timeZone, "timeZone");
        requireNotNull(allowedFormats, "allowedFormats");
        return new OneStreamData(url, expirationDate, timeZone, allowedFormats);
    }

    @Override
    public boolean equals(Object o) {
        final boolean result;
        if (this == o)
            result = true;
        else {
            // Because of this instanceof check, an XtreamData with identical field values is never
            // equal to a OneStreamData.
            if (!(o instanceof OneStreamData))
                return false;
            final OneStreamData oneStreamData = (OneStreamData)o;
            if (!areEqual(url, oneStreamData.url))
                return false;
            if (!areEqual(expirationDate, oneStreamData.expirationDate))
                return false;
            if (!areEqual(timeZone, oneStreamData.timeZone))
                return false;
            if (!areEqual(allowedFormats, oneStreamData.allowedFormats))
                return false;
            result = true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Example: if the four field hashes are 1, 2, 3 and 4, the result is ((1*31+2)*31+3)*31+4
        // = 31810.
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
        return "OneStream(url=" + url + ", expirationDate=" + expirationDate + ", timeZone=" + timeZone + ", allowedFormats=" + allowedFormats + ")";
    }
}
