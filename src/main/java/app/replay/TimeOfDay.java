/*
 * Four parts of the day, declared Night, Morning, Day, Evening, so their ordinals run 0 to 3 in
 * that order.
 */
package app.replay;

public enum TimeOfDay {
    Night,
    Morning,
    Day,
    Evening;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

    }
}
