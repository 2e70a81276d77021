/*
 * Declares no members, so implementing it only adds the type.
 */
package app.tv.toast;

public interface Marker {
}
