package fr.selleren.work;

import mc.ModuleBuilder;

import app.sync.ModuleDefinitions;

public abstract class WorkerModules {
    private static String[] strings;
    public static final ModuleBuilder appModule;

    static {
        ModuleDefinitions configure = ModuleDefinitions.WORK;
        ModuleBuilder builder = new ModuleBuilder();
        configure.invoke(builder);
        appModule = builder;
    }
}
