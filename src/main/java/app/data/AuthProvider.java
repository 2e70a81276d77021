/*
 * Enum of the three sign-in providers an Account's provider field can hold.
 */
package app.data;

public enum AuthProvider {
    Apple,
    Google,
    Firebase
}
