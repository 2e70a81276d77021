/*
 * Pairs a mutex with a session subscriber that starts null and is assigned later. equals, hashCode
 * and toString all derive from both fields, so the hash changes once the subscriber is set.
 */
package sessions;

import com.google.firebase.sessions.api.SessionSubscriber;

import model.Checks;

import sync.Mutex;
import sync.MutexImpl;

public final class SessionDependency {
    public SessionSubscriber subscriber;
    public final Mutex mutex;

    public SessionDependency(MutexImpl mutex) {
        this.mutex = mutex;
        this.subscriber = null;
    }

    @Override
    public final boolean equals(Object object) {
        boolean bl;
        Object object2;
        Object object3;
        // The same reference is equal at once; otherwise both mutex and subscriber must match
        // under Checks.areEqual.
        if (this != object) {
            if (!(object instanceof SessionDependency)) {
                return false;
            }
            object = (SessionDependency)object;
            object2 = this.mutex;
            object3 = ((SessionDependency)object).mutex;
            if (!Checks.areEqual(object2, object3) || !(bl = Checks.areEqual((object2 = this.subscriber), object3 = ((SessionDependency)object).subscriber))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n = this.mutex.hashCode();
        SessionSubscriber sessionSubscriber = this.subscriber;
        int n2 = sessionSubscriber == null ? 0 : sessionSubscriber.hashCode();
        // The mutex hash times 31, plus the subscriber's hash or 0 when unset. For example, mutex
        // hash 2 with no subscriber gives 62.
        return n * 31 + n2;
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ")";
    }
}
