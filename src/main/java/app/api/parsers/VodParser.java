package app.api.parsers;

import app.model.VodItem;

import com.google.firebase.crashlytics.internal.common.g_2;

import helpers.PendingMarker;

import java.lang.reflect.Type;

import json.JsonDeserializer;
import json.JsonElement;
import json.JsonObject;

public final class VodParser implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement element, Type type, g_2 context) {
        if (element instanceof JsonObject) {
            JsonObject jsonObject = (JsonObject) element;
            JsonElement nameValue = PendingMarker.getMember(jsonObject, "name");
            String asString = nameValue != null ? PendingMarker.asString(nameValue) : null;
            JsonElement streamTypeValue = PendingMarker.getMember(jsonObject, "stream_type");
            String asString2 = streamTypeValue != null ? PendingMarker.asString(streamTypeValue) : null;
            JsonElement streamIdValue = PendingMarker.getMember(jsonObject, "stream_id");
            Long asLong = streamIdValue != null ? PendingMarker.asLong(streamIdValue) : null;
            JsonElement streamIconValue = PendingMarker.getMember(jsonObject, "stream_icon");
            String asString3 = streamIconValue != null ? PendingMarker.asString(streamIconValue) : null;
            JsonElement ratingValue = PendingMarker.getMember(jsonObject, "rating");
            Double asDouble = ratingValue != null ? PendingMarker.asDouble(ratingValue) : null;
            JsonElement rating5Value = PendingMarker.getMember(jsonObject, "rating_5based");
            Double asDouble2 = rating5Value != null ? PendingMarker.asDouble(rating5Value) : null;
            JsonElement addedValue = PendingMarker.getMember(jsonObject, "added");
            Long asLong2 = addedValue != null ? PendingMarker.asLong(addedValue) : null;
            JsonElement categoryIdValue = PendingMarker.getMember(jsonObject, "category_id");
            Long asLong3 = categoryIdValue != null ? PendingMarker.asLong(categoryIdValue) : null;
            JsonElement extensionValue = PendingMarker.getMember(jsonObject, "container_extension");
            String asString4 = extensionValue != null ? PendingMarker.asString(extensionValue) : null;
            JsonElement tmdbIdValue = PendingMarker.getMember(jsonObject, "tmdb_id");
            return new VodItem(asString, asString2, asLong, asString3, asDouble, asDouble2, asLong2, asLong3, asString4, tmdbIdValue != null ? PendingMarker.asLong(tmdbIdValue) : null);
        }
        return null;
    }
}
