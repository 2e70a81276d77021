package com.zalsavia.ipflix.mobile;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.Method;

import kotlin.Unit;

import app.settings.actions.ActionItem;

public final class ProfileEntry {
    public static Object settings(Object settings) {
        try {
            java.util.List<ActionItem> actions = new java.util.ArrayList<>();
            actions.add(new ActionItem("Profils et téléchargements Lumyplay", null, () -> {
                try {
                    Context context = (Context) settings.getClass()
                            .getMethod("T").invoke(settings);
                    context.startActivity(new Intent(context, LibraryActivity.class));
                } catch (Exception ignored) { }
                return Unit.INSTANCE;
            }, () -> Unit.INSTANCE, false, null));
            Object list = settings.getClass().getField("E0").get(settings);
            Method set = list.getClass().getMethod("l", Object.class);
            set.invoke(list, actions);
        } catch (Exception e) {
            Log.e("Lumyplay", "Cannot show profile settings");
        }
        return Unit.INSTANCE;
    }
}
