package app.movie;

import static app.movie.Checks.areEqual;
import static app.movie.Checks.requireNotNull;

import datetime.DateTime;
import datetime.ZoneValue;
import java.util.List;
import net.ServerAccount;

public final class XtreamData implements ProviderData {
    public final ServerAccount url;
    public final DateTime expirationDate;
    public final ZoneValue timeZone;
    public final List allowedFormats;

    public XtreamData(
        ServerAccount url,
        DateTime expirationDate,
        ZoneValue timeZone,
        List allowedFormats
    ) {
        requireNotNull(expirationDate, "expirationDate");
        this.url = url;
        this.expirationDate = expirationDate;
        this.timeZone = timeZone;
        this.allowedFormats = allowedFormats;
    }

    public static XtreamData copy(XtreamData xtreamData, ServerAccount url) {
        DateTime expirationDate = xtreamData.expirationDate;
        ZoneValue timeZone = xtreamData.timeZone;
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
        return (((url.hashCode() * 31 + expirationDate.hashCode()) * 31 + timeZone.hashCode()) * 31 + allowedFormats.hashCode());
    }

    @Override
    public ServerAccount getUrl() {
        return url;
    }

    @Override
    public List getAllowedFormats() {
        return allowedFormats;
    }

    @Override
    public DateTime getExpirationDate() {
        return expirationDate;
    }

    @Override
    public ZoneValue getTimeZone() {
        return timeZone;
    }

    @Override
    public String toString() {
        return "Xtream(url=" + url + ", expirationDate=" + expirationDate + ", timeZone=" + timeZone + ", allowedFormats=" + allowedFormats + ")";
    }
}
