/*
 * Contract that launches the intent it is given unchanged and hands back the returned intent with
 * its result code.
 */
package app.result;

import android.content.Intent;

import androidx.activity.j_2;

import app.movie.Checks;

/**
 * Launches the given intent as is and wraps the returned intent together with the result code.
 */
public final class PassThroughContract extends ActivityResultContract {
    @Override
    public final Intent createIntent(j_2 context, Object input) {
        Intent input1 = (Intent) input;
        Checks.checkParameterNotNull(context, "context");
        Checks.checkParameterNotNull(input1, "input");
        return input1;
    }

    @Override
    public final Object parseResult(Intent intent, int i) {
        // The result code is not checked, so canceled results are wrapped too, and the intent may
        // be null.
        return new androidx.activity.result.a_2(intent, i);
    }
}
