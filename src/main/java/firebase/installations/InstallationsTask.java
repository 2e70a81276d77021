/*
 * Runnable whose kind picks the work: 0 calls FirebaseInstallations.c and 1 calls
 * FirebaseInstallations.d on the target with the flag. Any other kind treats the target as a
 * Wrapper whose holder is an EngineHolder. It then applies the flag as that engine's preferRTCP
 * setting.
 */
package firebase.installations;

import com.google.firebase.installations.FirebaseInstallations;

import util.Wrapper;

import config.Flags;

import playback.EngineHolder;
import playback.Engine;
import playback.ListHandler;

import context.ContextHolder;

public final class InstallationsTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public InstallationsTask(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        boolean z = this.flag;
        Object target = this.target;
        switch (kind) {
            case 0:
                FirebaseInstallations.c((FirebaseInstallations) target, z);
                return;
            case 1:
                FirebaseInstallations.d((FirebaseInstallations) target, z);
                return;
            default:
                ContextHolder contextHolder = (ContextHolder) ((Wrapper) target).holder;

                int i = Flags.value;
                Engine engine = ((EngineHolder) contextHolder).engine;
                // Event 23, with a ListHandler carrying the new value, is dispatched only when the
                // setting changes, so repeating the same value sends nothing.
                if (engine.preferRTCP != z) {
                    engine.preferRTCP = z;
                    ListHandler listHandler = new ListHandler(1, z);
                    engine.events.dispatch(23, listHandler);
                }
                return;
        }
    }
}
