/*
 * Base contract for starting an activity for a result: subclasses build the intent from the input
 * and turn the returned intent and result code into a value.
 */
package app.result;

import android.content.Intent;

import androidx.activity.j_2;

import app.movie.Checks;

/**
 * Builds the intent to launch and parses its result; getSynchronousResult may answer
 * without launching anything.
 */
public abstract class ActivityResultContract {
    public abstract Intent createIntent(j_2 context, Object input);

    /**
     * By default there is no answer that avoids a launch: after the context check it returns null.
     */
    public ResultHolder getSynchronousResult(j_2 context, Object input) {
        Checks.checkParameterNotNull(context, "context");
        return null;
    }

    public abstract Object parseResult(Intent intent, int resultCode);
}
