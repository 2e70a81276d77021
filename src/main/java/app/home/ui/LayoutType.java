/*
 * Chooses how a section is laid out: Grid gives four columns with side padding, Rows a single
 * column.
 */
package app.home.ui;

public enum LayoutType {
    Grid,
    Rows
}
