/*
 * Holds the process-wide logger configuration and build info, both created once during class
 * initialization.
 */
package app.tv.toast;

import app.websocket.stomp.LoggerConfig;

public abstract class AppLogging {
	public static final LoggerConfig loggerConfig;
	public static final BuildConfigInfo buildInfo = new BuildConfigInfo();

	static {
		AppConstants setup = AppConstants.loggerSetup;
		LoggerConfig config = new LoggerConfig();
		// The config is filled by the setup before it is assigned, so readers of loggerConfig
		// never see it unconfigured.
		setup.invoke(config);
		loggerConfig = config;
	}
}
