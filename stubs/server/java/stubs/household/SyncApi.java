// Stand-in for the household sync server: tokens, codes and routing of /api/sync/, used by runs and tests on this machine.
package stubs.household;

import static stubs.household.Wire.obj;
import static stubs.household.Wire.str;

import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import stubs.household.Wire.Failure;
import stubs.household.Wire.Reply;

/**
 * Tokens: a household has a private code (64 hex, reusable) that a device swaps via POST device for a device token
 * ("device." + 64 hex). Invitations ("32hex.64hex", single use, 7 days) and pairing codes (6 digits, single use,
 * 5 minutes) are redeemed directly for a device token. Every other endpoint needs a device token, else 401.
 */
final class SyncApi {
    private static final long PAIRING_MS = 5 * 60_000L, INVITATION_MS = 7 * 24 * 3_600_000L;

    private final Map<String, Household> households = new LinkedHashMap<>();
    private final Map<String, Household> privateCodes = new HashMap<>();
    private final Map<String, Household> devices = new HashMap<>();
    private final Map<String, Pending> invitations = new HashMap<>();
    private final Map<String, Pending> pairings = new HashMap<>();
    private volatile long clockOffset;

    private record Pending(Household household, long until) {
    }

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    void advanceClock(long millis) {
        clockOffset += millis;
    }

    synchronized Household create() {
        Household household = new Household(Wire.hex(12), Wire.hex(32));
        households.put(household.id, household);
        privateCodes.put(household.privateCode, household);
        return household;
    }

    synchronized String invite(String householdId) {
        Household household = households.get(householdId);
        if (household == null)
            throw new Failure(404, "unknown household");
        String invitation = Wire.hex(16) + "." + Wire.hex(32);
        invitations.put(invitation, new Pending(household, now() + INVITATION_MS));
        return invitation;
    }

    /** True for a device token or a household private code (the APK download accepts both). */
    synchronized boolean knows(String bearer) {
        return devices.containsKey(bearer) || privateCodes.containsKey(bearer);
    }

    private String enroll(Household household) {
        String token = "device." + Wire.hex(32);
        devices.put(token, household);
        return token;
    }

    private Household redeem(Map<String, Pending> pending, String code) {
        Pending found = pending.remove(code);
        if (found == null || found.until < now())
            throw new Failure(400, "code wrong or expired");
        return found.household;
    }

    /** Routes api/sync/{path}; label is the X-IPFLIX-Device header (shown as the holder of a stream). */
    synchronized Reply handle(String method, String[] path, JsonObject body, String bearer, String label) {
        String route = method + " " + path[0] + "/" + path.length;
        switch (route) {
            case "POST invitation/2":
                if (!path[1].equals("redeem"))
                    break;
                String invitation = str(body, "invitation");
                if (!invitation.matches("[a-f0-9]{32}\\.[a-f0-9]{64}"))
                    throw new Failure(400, "invalid invitation");
                return Reply.ok(obj("token", enroll(redeem(invitations, invitation))));
            case "POST pairing/2":
                if (path[1].equals("redeem"))
                    return Reply.ok(obj("token", enroll(redeem(pairings, str(body, "code")))));
                break;
            case "POST device/1":
                if (devices.containsKey(bearer))
                    return Reply.ok(obj("token", bearer));
                Household owner = privateCodes.get(bearer);
                if (owner == null)
                    throw new Failure(401, "unknown token");
                return Reply.ok(obj("token", enroll(owner)));
            case "DELETE device/1":
                if (devices.remove(bearer) == null)
                    throw new Failure(401, "unknown token");
                return Reply.ok(obj("left", true));
            default:
        }
        Household household = devices.get(bearer);
        if (household == null)
            throw new Failure(401, "unknown token");
        long now = now();
        switch (route) {
            case "POST pairing/2":
                if (!path[1].equals("code"))
                    break;
                pairings.values().removeIf(p -> p.until < now);
                String code;
                do code = Wire.digits(6); while (pairings.containsKey(code));
                pairings.put(code, new Pending(household, now + PAIRING_MS));
                return Reply.ok(obj("code", code, "expires_in", PAIRING_MS / 1000));
            case "GET profiles/1":
                return Reply.ok(household.profiles());
            case "POST profiles/1":
                return Reply.ok(household.addProfile(body));
            case "GET playlists/2":
                return Reply.ok(household.playlists(path[1]));
            case "PUT playlists/3":
                return household.putPlaylist(path[1], path[2], body);
            case "GET progress/3":
                return Reply.ok(household.progress(path[1], path[2]));
            case "PUT progress/3":
                return household.putProgress(path[1], path[2], body, now);
            case "GET history/2":
                return Reply.ok(household.history(path[1]));
            case "PUT history/2":
                return Reply.ok(household.putHistory(path[1], body));
            case "POST stream/3":
                return Reply.ok(household.stream(path[1], path[2], body, label, now));
            case "POST diagnostics/1":
                return Reply.ok(household.diagnostics(body, now));
            default:
        }
        throw new Failure(404, "no such endpoint");
    }
}
