package app.ui;

/**
 * Three levels, X, Y and Z, ordered as declared.
 */
public enum PlaybackLevel {
    X,
    Y,
    Z
}
