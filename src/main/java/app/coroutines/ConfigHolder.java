/*
 * A ViewBinder subclass that holds a single Config in the public final field backing.
 */
package app.coroutines;

import binder.ViewBinder;

import config.Config;

public final class ConfigHolder extends ViewBinder {
    public final Config backing;

    public ConfigHolder(Config config) {
        this.backing = config;
    }
}
