package app.config;

import modules.ModuleHolder;

import app.config.AppConstants;

public abstract class AppConfig {
    public static final ModuleHolder module;
    
    static {
        // The configurer fills in a fresh settings object, which is then kept.
        ModuleHolder settings = new ModuleHolder();
        AppConstants.INSTANCE.invoke(settings);
        module = settings;
    }
    
}
