/*
 * Builds one StompSettings at class load, lets SETTINGS_CONFIGURATOR fill it in, and exposes the
 * result as a shared static.
 */
package app.resolve;

import app.dns.ServiceBindings;
import app.websocket.stomp.StompSettings;

public abstract class DefaultSettings {
    public static final StompSettings settings;

    static {
        ServiceBindings configurator = ServiceBindings.SETTINGS_CONFIGURATOR;
        StompSettings configured = new StompSettings();
        // settings is assigned only after the configurator returns, so readers never see it half
        // set up.
        configurator.invoke(configured);
        settings = configured;
    }
}
