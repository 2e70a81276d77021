package com.zalsavia.ipflix.mobile;

import java.lang.reflect.Field;

/** What a download offer needs from the VOD player: the recorder's view of the item plus the player itself. */
final class DownloadRequest extends MediaHistoryRecorder {
    final Object player;
    final boolean drm;
    final String mediaId;

    DownloadRequest(Object player) throws Exception {
        super(player);
        this.player = player;
        drm = moviesApi;
        mediaId = historyKey;
    }

    /** A public field of the object. */
    static Object field(Object object, String name) throws Exception {
        return object.getClass().getField(name).get(object);
    }

    /** A field declared by the object's class or one of its superclasses, whatever its visibility. */
    static Object declaredField(Object object, String name) throws Exception {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException notHere) {
                // Look in the superclass.
            }
        }
        throw new NoSuchFieldException(name);
    }
}
