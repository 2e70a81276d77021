package com.zalsavia.ipflix.mobile;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.Method;

import kotlin.Unit;

import app.settings.actions.ActionItem;
import androidx.fragment.app.Fragment;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProfileEntry {
    public static Object settings(Object settings) {
        try {
            java.util.List<ActionItem> actions = new java.util.ArrayList<>();
            actions.add(new ActionItem("Profils et téléchargements Lumyplay", null, () -> {
                try {
                    Context context = ((Fragment) settings).requireContext();
                    context.startActivity(new Intent(context, LibraryActivity.class));
                } catch (Exception ignored) { }
                return Unit.INSTANCE;
            }, () -> Unit.INSTANCE, false, null));
            Object list = settings.getClass().getField("E0").get(settings);
            ((MutableStateFlow<Object>) list).setValue(actions);
        } catch (Exception e) {
            Log.e("Lumyplay", "Cannot show profile settings");
        }
        return Unit.INSTANCE;
    }
}
