/*
 * Focus request with no target, exposed as one shared instance.
 */
package app.vod.details;

public final class Idle implements FocusRequest {

    public static final Idle instance = new Idle();
}
