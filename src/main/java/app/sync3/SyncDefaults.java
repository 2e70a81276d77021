/*
 * Exposes an eagerly created shared INSTANCE and declares no other state.
 */
package app.sync3;

public final class SyncDefaults {

    public static final SyncDefaults INSTANCE = new SyncDefaults();
}
