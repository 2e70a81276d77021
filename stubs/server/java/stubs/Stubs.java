// Starts every stand-in of stubs/ on this machine's loopback address, for runs and tests.
package stubs;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import stubs.cloud.CloudServer;
import stubs.cloud.StompServer;
import stubs.household.HouseholdServer;
import stubs.provider.TmdbServer;
import stubs.provider.XtreamServer;

/** The running stand-ins and their addresses. */
public final class Stubs {
    public final HttpServer provider;
    public final HttpServer tmdb;
    public final HouseholdServer household;
    public final CloudServer cloud;
    public final StompServer stomp;

    private Stubs(boolean fixedPorts) throws IOException {
        provider = XtreamServer.start(fixedPorts ? 25461 : 0);
        tmdb = TmdbServer.start(fixedPorts ? 25470 : 0);
        household = HouseholdServer.start(fixedPorts ? 8443 : 0, providerUrl());
        cloud = CloudServer.start(fixedPorts ? 8090 : 0);
        stomp = StompServer.start(fixedPorts ? 8080 : 0);
    }

    /** Starts them all on free ports, as tests do. */
    public static Stubs start() throws IOException {
        return new Stubs(false);
    }

    public String providerUrl() {
        return "http://127.0.0.1:" + provider.getAddress().getPort() + "/";
    }

    public String tmdbUrl() {
        return "http://127.0.0.1:" + tmdb.getAddress().getPort() + "/";
    }

    public String stompUrl() {
        return "ws://127.0.0.1:" + stomp.port() + "/qr";
    }

    public void stop() throws IOException {
        provider.stop(0);
        tmdb.stop(0);
        household.stop();
        cloud.stop();
        stomp.stop();
    }

    /** Starts them all on their usual ports and prints where they listen. */
    public static void main(String[] args) throws IOException {
        Stubs stubs = new Stubs(true);
        System.out.println("IPTV provider (Xtream Codes, OneStream) " + stubs.providerUrl());
        System.out.println("TMDB                                    " + stubs.tmdbUrl());
        System.out.println("household server                        " + stubs.household.baseUrl()
                + " (certificate " + stubs.household.certFile() + ")");
        HouseholdServer.Enrollment enrollment = stubs.household.createHousehold();
        System.out.println("  a household: private code " + enrollment.code() + ", invitation " + enrollment.invitation());
        System.out.println("cloud account, sync, sign-in, updates   " + stubs.cloud.baseUrl());
        System.out.println("QR pairing (STOMP)                      " + stubs.stompUrl());
    }
}
