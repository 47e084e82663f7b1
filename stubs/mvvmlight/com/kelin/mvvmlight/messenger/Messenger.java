// Replacement of the MVVM Light library (not served): the in-process messenger members this app calls.
package com.kelin.mvvmlight.messenger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Recipients register actions under a token (compared with equals); a message sent with that
 * token runs them at once on the sender's thread. send(message) without a token reaches only
 * registrations without a token for the message's class. Recipients are held weakly.
 */
public class Messenger {

    private static final Messenger DEFAULT = new Messenger();

    private static final class Registration {
        final WeakReference<Object> recipient;
        final Object token;
        final Class<?> type;
        final Action0 action0;
        final Action1<Object> action1;

        Registration(Object recipient, Object token, Class<?> type, Action0 action0, Action1<Object> action1) {
            this.recipient = new WeakReference<>(recipient);
            this.token = token;
            this.type = type;
            this.action0 = action0;
            this.action1 = action1;
        }
    }

    private final List<Registration> registrations = new ArrayList<>();

    public static Messenger getDefault() {
        return DEFAULT;
    }

    /** Runs action when {@link #sendNoMsg(Object)} is called with token. */
    public void register(Object recipient, Object token, Action0 action) {
        add(new Registration(recipient, token, null, action, null));
    }

    /** Runs action with each message of type sent with token. */
    @SuppressWarnings("unchecked")
    public <T> void register(Object recipient, Object token, Class<T> type, Action1<T> action) {
        add(new Registration(recipient, token, type, null, (Action1<Object>) action));
    }

    private synchronized void add(Registration registration) {
        registrations.add(registration);
    }

    public void sendNoMsg(Object token) {
        for (Registration r : live()) {
            if (r.action0 != null && token.equals(r.token)) r.action0.call();
        }
    }

    /** Runs the actions registered with token for the message's type. */
    public <T> void send(T message, Object token) {
        for (Registration r : live()) {
            if (r.action1 != null && token.equals(r.token) && r.type.isInstance(message)) r.action1.call(message);
        }
    }

    public <T> void send(T message) {
        for (Registration r : live()) {
            if (r.action1 != null && r.token == null && r.type.isInstance(message)) r.action1.call(message);
        }
    }

    /** Removes every registration of recipient. */
    public synchronized void unregister(Object recipient) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Object held = it.next().recipient.get();
            if (held == null || held == recipient) it.remove();
        }
    }

    /** A copy of the registrations whose recipient is alive, so an action may register or unregister. */
    private synchronized List<Registration> live() {
        List<Registration> copy = new ArrayList<>();
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration r = it.next();
            if (r.recipient.get() == null) it.remove();
            else copy.add(r);
        }
        return copy;
    }
}
