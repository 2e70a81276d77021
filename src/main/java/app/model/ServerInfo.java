/*
 * Holds a server's address, plain and secure ports, protocol name and time zone, plus the server's
 * reported current time as both a number and a text form. All seven fields are nullable and
 * immutable. Equality and hashing cover every field, the two current-time fields included, so a
 * later report from the same server is compared on its new time as well.
 */
package app.model;


import app.movie.Checks;

public final class ServerInfo {
    public final String url;
    public final Integer port;
    public final Integer httpsPort;
    public final String serverProtocol;
    public final String timezone;
    /**
     * This value is stored independently of timeNow, and the two are never checked against each
     * other.
     */
    public final Long timestampNow;
    public final String timeNow;

    public ServerInfo(String url, Integer port, Integer httpsPort, String serverProtocol, String timezone, Long timestampNow, String timeNow) {
        this.url = url;
        this.port = port;
        this.httpsPort = httpsPort;
        this.serverProtocol = serverProtocol;
        this.timezone = timezone;
        this.timestampNow = timestampNow;
        this.timeNow = timeNow;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ServerInfo(url=").append(this.url).append(", port=").append(this.port)
                .append(", https_port=").append(this.httpsPort).append(", server_protocol=").append(this.serverProtocol)
                .append(", timezone=").append(this.timezone).append(", timestamp_now=").append(this.timestampNow)
                .append(", time_now=").append(this.timeNow).append(")").toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ServerInfo)) {
            return false;
        } else {
            ServerInfo that = (ServerInfo) other;
            // The address is compared first, then the ports, ending with the text time.
            if (!Checks.areEqual(this.url, that.url)) {
                return false;
            } else if (!Checks.areEqual(this.port, that.port)) {
                return false;
            } else if (!Checks.areEqual(this.httpsPort, that.httpsPort)) {
                return false;
            } else if (!Checks.areEqual(this.serverProtocol, that.serverProtocol)) {
                return false;
            } else if (!Checks.areEqual(this.timezone, that.timezone)) {
                return false;
            } else if (!Checks.areEqual(this.timestampNow, that.timestampNow)) {
                return false;
            } else {
                return Checks.areEqual(this.timeNow, that.timeNow);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example of int wraparound: port 80 with all other fields null gives 80 * 31^5 =
        // 2290332080. That exceeds the int range and wraps to -2004635216.
        int result = this.url == null ? 0 : this.url.hashCode();
        result = result * 31 + (this.port == null ? 0 : this.port.hashCode());
        result = result * 31 + (this.httpsPort == null ? 0 : this.httpsPort.hashCode());
        result = result * 31 + (this.serverProtocol == null ? 0 : this.serverProtocol.hashCode());
        result = result * 31 + (this.timezone == null ? 0 : this.timezone.hashCode());
        result = result * 31 + (this.timestampNow == null ? 0 : this.timestampNow.hashCode());
        result = result * 31 + (this.timeNow == null ? 0 : this.timeNow.hashCode());
        return result;
    }
}
