package app.ui;

/**
 * Four directions, Up, Down, Left and Right, in that order.
 */
public enum Direction {
    Up,
    Down,
    Left,
    Right
}
