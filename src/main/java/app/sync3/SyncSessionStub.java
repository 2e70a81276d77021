/*
 * Declares an empty final class with no fields or methods.
 */
package app.sync3;

public final class SyncSessionStub {

}
