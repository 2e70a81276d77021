package app.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.Collections;
import java.util.List;

/**
 * Lenient readers for provider JSON. A member that is missing or JSON null reads as null, and
 * numbers may come as numbers or as text ("42", " 4.5 "); a value of another shape reads as null.
 */
public final class Lists {
    private Lists() {
    }

    /** The member {@code name} of {@code object}, or null when it is missing or JSON null. */
    public static JsonElement getOrNull(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element;
    }

    public static String asStringOrNull(JsonElement element) {
        return element instanceof JsonPrimitive ? element.getAsString() : null;
    }

    public static Double asDoubleOrNull(JsonElement element) {
        if (!(element instanceof JsonPrimitive)) {
            return null;
        }
        JsonPrimitive primitive = (JsonPrimitive) element;
        if (primitive.isNumber()) {
            return primitive.getAsDouble();
        }
        if (primitive.isString()) {
            try {
                return Double.valueOf(primitive.getAsString().trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public static Long asLongOrNull(JsonElement element) {
        if (!(element instanceof JsonPrimitive)) {
            return null;
        }
        JsonPrimitive primitive = (JsonPrimitive) element;
        if (primitive.isNumber()) {
            return primitive.getAsLong();
        }
        if (primitive.isString()) {
            String text = primitive.getAsString().trim();
            try {
                return Long.valueOf(text);
            } catch (NumberFormatException e) {
                Double value = asDoubleOrNull(primitive);
                return value == null || value.isNaN() || value.isInfinite() ? null : (long) value.doubleValue();
            }
        }
        return null;
    }

    public static Integer asIntOrNull(JsonElement element) {
        Long value = asLongOrNull(element);
        return value == null || value < Integer.MIN_VALUE || value > Integer.MAX_VALUE ? null : (int) value.longValue();
    }

    public static JsonObject asJsonObjectOrNull(JsonElement element) {
        return element instanceof JsonObject ? (JsonObject) element : null;
    }

    public static JsonArray asJsonArrayOrNull(JsonElement element) {
        return element instanceof JsonArray ? (JsonArray) element : null;
    }

    /**
     * An image address: the text of a string value, or the first non-blank one of an array (some
     * providers send backdrop_path as a list). Blank text reads as null.
     */
    public static String asImageUrl(JsonElement element) {
        if (element instanceof JsonArray) {
            for (JsonElement item : (JsonArray) element) {
                String url = asImageUrl(item);
                if (url != null) {
                    return url;
                }
            }
            return null;
        }
        String url = asStringOrNull(element);
        return url == null || url.trim().isEmpty() ? null : url;
    }

    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }

    /** A Realm LIKE pattern that finds [text] anywhere in a value. */
    public static String likePattern(String text) {
        String value = text == null ? "" : text.replace("*", "").replace("?", "");
        return "*" + value + "*";
    }

    /** The value as text; null stays null. */
    public static String asText(Object value) {
        return value == null ? null : value.toString();
    }

    /** The non-blank parts joined by a line break; null when there is none. */
    public static String joinParts(String first, String second) {
        StringBuilder joined = new StringBuilder();
        for (String part : new String[]{first, second}) {
            if (part != null && !part.trim().isEmpty()) {
                if (joined.length() > 0) {
                    joined.append('\n');
                }
                joined.append(part);
            }
        }
        return joined.length() == 0 ? null : joined.toString();
    }

    /** A guide channel id as it is matched: accents and case dropped, letters and digits only. */
    public static String normalize(String value) {
        if (value == null) {
            return null;
        }
        String plain = java.text.Normalizer.normalize(value, java.text.Normalizer.Form.NFD).replaceAll("\\p{M}+", "");
        return plain.toLowerCase(java.util.Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", "");
    }
}
