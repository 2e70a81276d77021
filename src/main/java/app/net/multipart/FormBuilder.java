/*
 * Collects form parts in insertion order. addPart appends each key and string value as a FormPart
 * with empty headers.
 */
package app.net.multipart;

import headers.HeaderValues;
import headers.Headers;

import java.util.ArrayList;

public final class FormBuilder {
    public final ArrayList parts = new ArrayList();

    public static void addPart(FormBuilder builder, String key, String value) {
        Headers.Companion.getClass();
        Headers headers = HeaderValues.EMPTY;
        // Throws NullPointerException for a null builder before anything is added.
        builder.getClass();
        builder.parts.add(new FormPart(key, value, headers));
    }
}
