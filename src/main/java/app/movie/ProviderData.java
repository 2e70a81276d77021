package app.movie;

import datetime.DateTime;
import datetime.ZoneValue;
import java.util.List;
import net.ServerAccount;

public interface ProviderData {
    ServerAccount getUrl();
    DateTime getExpirationDate();
    ZoneValue getTimeZone();
    List getAllowedFormats();
}
