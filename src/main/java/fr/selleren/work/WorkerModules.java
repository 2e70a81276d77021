/*
 * Builds one ModuleHolder when the class loads, by running ModuleLambda.WORK_BUILDER on it, and
 * exposes the result as module.
 */
package fr.selleren.work;

import modules.ModuleHolder;

import app.sync.ModuleLambda;

public abstract class WorkerModules {
    private static String[] strings;
    public static final ModuleHolder module;

    static {
        ModuleLambda configure = ModuleLambda.WORK_BUILDER;
        ModuleHolder builder = new ModuleHolder();
        configure.invoke(builder);
        module = builder;
    }
}
