/*
 * Marker type for row actions; the row binder handles TextAction and DefaultAction.
 */
package app.home.ui;

public interface ActionState {}
