/*
 * Holds a one-argument function in a type that implements f_2.
 */
package app.ui;

import b4.f_2;
import kotlin.jvm.functions.Function1;

public final class FunctionWrapper implements f_2 {
    public final Function1 function;

    public FunctionWrapper(Function1 function) {
        this.function = function;
    }
}
