/*
 * Keeps the locals of a suspended getRegisteredSubscribers call on FirebaseSessionsDependencies so
 * the call can continue where it stopped. These are the subscriber map, its iterator, the current
 * name, the mutex and the registered map.
 */
package sessions;

import com.google.firebase.sessions.api.FirebaseSessionsDependencies;
import com.google.firebase.sessions.api.SessionSubscriber;

import coroutines.ContinuationImpl;

import java.util.Iterator;
import java.util.Map;

import runtime.Continuation2;

import sync.Mutex;

public final class SubscribersContinuation
extends ContinuationImpl {
    public Map subscriberMap;
    public Iterator iterator;
    public SessionSubscriber.Name subscriberName;
    public Mutex mutex;
    public Map registered;
    public Object value;
    public Object result;
    public int label;
    public final FirebaseSessionsDependencies this$0;

    public SubscribersContinuation(FirebaseSessionsDependencies firebaseSessionsDependencies, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = firebaseSessionsDependencies;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The high bit is set on label before re-entry, and this same object is passed back so the
        // call finds its saved fields and result.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getRegisteredSubscribers$com_google_firebase_firebase_sessions(this);
    }
}
