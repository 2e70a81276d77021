/*
 * Adds a profiles-and-downloads action that opens LibraryActivity to the settings root page. It
 * copies the list held in focusState, appends the action and stores the new list so the flow emits
 * it; errors are logged and Unit is returned either way.
 */
package com.zalsavia.ipflix.mobile;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.Method;

import kotlin.Unit;

import app.settings.actions.ActionItem;
import androidx.fragment.app.Fragment;
import fr.selleren.atv.scenes.settings.RootPage;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProfileEntry {
    public static Object settings(Object settings) {
        try {
            java.util.List<ActionItem> actions = new java.util.ArrayList<>();
            actions.add(new ActionItem("Profils et téléchargements Lumyplay", null, () -> {
                try {
                    // A failure to start the activity is swallowed, so the click always returns
                    // Unit.
                    Context context = ((Fragment) settings).requireContext();
                    context.startActivity(new Intent(context, LibraryActivity.class));
                } catch (Exception ignored) { }
                return Unit.INSTANCE;
            }, () -> Unit.INSTANCE, false, null));
            // The account section of the settings root page, this entry after it.
            MutableStateFlow<java.util.List<Object>> list = ((RootPage) settings).focusState;
            // A new list is set rather than mutating the current value, so the flow receives a
            // changed value.
            java.util.List<Object> section = new java.util.ArrayList<>(list.getValue());
            section.addAll(actions);
            list.setValue(section);
        } catch (Exception e) {
            Log.e("Lumyplay", "Cannot show profile settings");
        }
        return Unit.INSTANCE;
    }
}
