/*
 * Reads the io.ktor.internal.disable.sfg system property once, when the class loads. Only the
 * exact string "true" sets the flag.
 */
package app.coroutines;

import app.movie.Checks;

public abstract class DisableFlags {
    public static final boolean disableSfg = Checks.areEqual(System.getProperty("io.ktor.internal.disable.sfg"), "true");
}
