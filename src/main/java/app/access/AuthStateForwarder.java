/*
 * Forwards every Firebase sign-in state change into an emitter channel, as an Account built from
 * the current Firebase user by the repository's companion, or as null when nobody is signed in.
 */
package app.access;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.data.Account;
import events.AuthEmitter;
import events.EmitterChannel;

public final class AuthStateForwarder implements FirebaseAuth.AuthStateListener {
    public final AuthRepository store;
    public final AuthEmitter consumer;
    
    public AuthStateForwarder(AuthRepository userStore, AuthEmitter userEmitter) {
        super();
        this.store = userStore;
        this.consumer = userEmitter;
    }
    
    @Override
    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        FirebaseUser currentUser = firebaseAuth.getCurrentUser();
        Account account;
        // Sign-outs are forwarded as null; trySend does not suspend the callback, and its outcome
        // is not checked.
        if (currentUser != null) {
            account = AuthRepository.Companion.mapUser(currentUser);
        } else {
            account = null;
        }
        ((EmitterChannel) this.consumer).trySend(account);
    }
}
