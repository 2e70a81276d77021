/*
 * Forwards a request to one of two owners' sources, chosen by kind.
 */
package app.player;

import app.access.PremiumChecker;

import app.movie.z_2;

import qi.a0_2;

public final class RequestForwarder implements qi.d_2 {
    public final int kind;
    public final Object owner;

    public RequestForwarder(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final vi.n_2 a(a0_2 request) {
        int kind = this.kind;
        Object obj = this.owner;
        // kind 0 needs a PlayerController owner and any other kind a PremiumChecker. A mismatch
        // fails the cast with a ClassCastException.
        switch (kind) {
            case 0:
                PlayerController playerController = (PlayerController) obj;
                z_2.r(playerController, "this$0");
                z_2.r(request, "request");
                return playerController.dataSourceFactory.a(request);
            default:
                PremiumChecker premiumChecker = (PremiumChecker) obj;
                z_2.r(premiumChecker, "this$0");
                z_2.r(request, "request");
                return premiumChecker.source.a(request);
        }
    }
}
