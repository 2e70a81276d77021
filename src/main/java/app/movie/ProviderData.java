/*
 * Shared getters for the url, expiration, time zone and allowed formats, implemented by
 * OneStreamData and XtreamData.
 */
package app.movie;

import kotlinx.datetime.Instant;
import kotlinx.datetime.TimeZone;
import java.util.List;
import okhttp3.HttpUrl;

public interface ProviderData {
    HttpUrl getUrl();
    Instant getExpirationDate();
    TimeZone getTimeZone();
    List getAllowedFormats();
}
