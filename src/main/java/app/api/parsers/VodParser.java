/*
 * Turns one JSON object describing a video-on-demand item into a VodItem. Each key is looked up
 * with Lists.getOrNull and, when present, converted by the typed Lists helper, so an absent key
 * leaves its field null. Unlike the series parser, stream_icon is read as a plain string, not
 * through asImageUrl. Input that is not a JSON object yields null.
 */
package app.api.parsers;

import app.model.VodItem;

import com.google.gson.JsonDeserializationContext;

import app.json.Lists;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class VodParser implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        // Any non-object element, including JSON null, falls through to the null return below.
        if (element instanceof JsonObject) {
            JsonObject jsonObject = (JsonObject) element;
            JsonElement nameValue = Lists.getOrNull(jsonObject, "name");
            String asString = nameValue != null ? Lists.asStringOrNull(nameValue) : null;
            JsonElement streamTypeValue = Lists.getOrNull(jsonObject, "stream_type");
            String asString2 = streamTypeValue != null ? Lists.asStringOrNull(streamTypeValue) : null;
            JsonElement streamIdValue = Lists.getOrNull(jsonObject, "stream_id");
            Long asLong = streamIdValue != null ? Lists.asLongOrNull(streamIdValue) : null;
            JsonElement streamIconValue = Lists.getOrNull(jsonObject, "stream_icon");
            String asString3 = streamIconValue != null ? Lists.asStringOrNull(streamIconValue) : null;
            JsonElement ratingValue = Lists.getOrNull(jsonObject, "rating");
            Double asDouble = ratingValue != null ? Lists.asDoubleOrNull(ratingValue) : null;
            JsonElement rating5Value = Lists.getOrNull(jsonObject, "rating_5based");
            Double asDouble2 = rating5Value != null ? Lists.asDoubleOrNull(rating5Value) : null;
            JsonElement addedValue = Lists.getOrNull(jsonObject, "added");
            Long asLong2 = addedValue != null ? Lists.asLongOrNull(addedValue) : null;
            JsonElement categoryIdValue = Lists.getOrNull(jsonObject, "category_id");
            Long asLong3 = categoryIdValue != null ? Lists.asLongOrNull(categoryIdValue) : null;
            // container_extension is kept exactly as the payload gives it. No normalisation is
            // applied here.
            JsonElement extensionValue = Lists.getOrNull(jsonObject, "container_extension");
            String asString4 = extensionValue != null ? Lists.asStringOrNull(extensionValue) : null;
            JsonElement tmdbIdValue = Lists.getOrNull(jsonObject, "tmdb_id");
            // Arguments are positional in VodItem constructor order: name, stream_type, stream_id,
            // stream_icon, rating, rating_5based, added, category_id, container_extension,
            // tmdb_id.
            return new VodItem(asString, asString2, asLong, asString3, asDouble, asDouble2, asLong2, asLong3, asString4, tmdbIdValue != null ? Lists.asLongOrNull(tmdbIdValue) : null);
        }
        return null;
    }
}
