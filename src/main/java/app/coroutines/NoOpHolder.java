/*
 * A stateless ViewBinder subclass with a shared INSTANCE. Its Config constructor ignores its
 * argument.
 */
package app.coroutines;

import binder.ViewBinder;

import config.Config;

public final class NoOpHolder extends ViewBinder {
    public static final NoOpHolder INSTANCE = new NoOpHolder();

    public NoOpHolder(Config config) {
    }

    public NoOpHolder() {
    }
}
