/*
 * Turns one JSON object describing a live channel into a Channel. Each key is looked up with
 * Lists.getOrNull and, when present, converted by the matching Lists.asXxxOrNull helper, so a
 * missing key leaves that field null. The tv_archive number is reduced to a non-null boolean.
 * Input that is not a JSON object produces null instead of a Channel.
 */
package app.api.parsers;

import app.model.Channel;

import com.google.gson.JsonDeserializationContext;

import app.json.Lists;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class LiveStreamParser implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        // Arrays, primitives and JSON null all fail this check and fall through to the null
        // return, so callers must allow null entries.
        if (element instanceof JsonObject) {
            JsonObject jsonObject = (JsonObject) element;
            JsonElement numValue = Lists.getOrNull(jsonObject, "num");
            Integer asInt = numValue != null ? Lists.asIntOrNull(numValue) : null;
            JsonElement nameValue = Lists.getOrNull(jsonObject, "name");
            String asString = nameValue != null ? Lists.asStringOrNull(nameValue) : null;
            JsonElement streamTypeValue = Lists.getOrNull(jsonObject, "stream_type");
            String asString2 = streamTypeValue != null ? Lists.asStringOrNull(streamTypeValue) : null;
            JsonElement streamIdValue = Lists.getOrNull(jsonObject, "stream_id");
            Long asLong = streamIdValue != null ? Lists.asLongOrNull(streamIdValue) : null;
            JsonElement streamIconValue = Lists.getOrNull(jsonObject, "stream_icon");
            String asString3 = streamIconValue != null ? Lists.asStringOrNull(streamIconValue) : null;
            JsonElement epgChannelIdValue = Lists.getOrNull(jsonObject, "epg_channel_id");
            String asString4 = epgChannelIdValue != null ? Lists.asStringOrNull(epgChannelIdValue) : null;
            JsonElement addedValue = Lists.getOrNull(jsonObject, "added");
            Long asLong2 = addedValue != null ? Lists.asLongOrNull(addedValue) : null;
            JsonElement categoryIdValue = Lists.getOrNull(jsonObject, "category_id");
            Long asLong3 = categoryIdValue != null ? Lists.asLongOrNull(categoryIdValue) : null;
            JsonElement tvArchiveValue = Lists.getOrNull(jsonObject, "tv_archive");
            Integer archiveFlag = tvArchiveValue != null ? Lists.asIntOrNull(tvArchiveValue) : null;
            // Only the exact value 1 gives true: "tv_archive": 1 becomes true, while 0, 2, a
            // missing key or an unconvertible value all become false.
            Boolean valueOf = Boolean.valueOf(archiveFlag != null && archiveFlag == 1);
            JsonElement tvArchiveDurationValue = Lists.getOrNull(jsonObject, "tv_archive_duration");
            // Arguments are positional: num, name, stream_type, stream_id, stream_icon,
            // epg_channel_id, added, category_id, archive flag, tv_archive_duration. Swapping two
            // of the String or Long values would still compile but would put data in the wrong
            // Channel fields.
            return new Channel(asInt, asString, asString2, asLong, asString3, asString4, asLong2, asLong3, valueOf, tvArchiveDurationValue != null ? Lists.asIntOrNull(tvArchiveDurationValue) : null);
        }
        return null;
    }
}
