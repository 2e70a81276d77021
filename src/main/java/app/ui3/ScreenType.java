/*
 * The two screen kinds, Home and Live.
 */
package app.ui3;

public enum ScreenType {
    Home,
    Live
}
