/*
 * One shared ActionState that holds no data and has no equals override, so instances compare by
 * identity with INSTANCE.
 */
package app.home.ui;

public final class NoOpItem implements ActionState {
    public static final NoOpItem INSTANCE = new NoOpItem();
}
