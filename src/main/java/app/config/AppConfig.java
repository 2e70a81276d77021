package app.config;

import app.settings.ScaleSettings;

import app.setup.AppConstants;

public abstract class AppConfig {
    public static final ScaleSettings instance;
    
    static {
        // The configurer fills in a fresh settings object, which is then kept.
        ScaleSettings settings = new ScaleSettings();
        AppConstants.INSTANCE.invoke(settings);
        instance = settings;
    }
    
}
