package app.api.parsers;

import app.model.Channel;

import com.google.firebase.crashlytics.internal.common.g_2;

import helpers.PendingMarker;

import java.lang.reflect.Type;

import json.JsonDeserializer;
import json.JsonElement;
import json.JsonObject;

public final class LiveStreamParser implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement element, Type type, g_2 context) {
        if (element instanceof JsonObject) {
            JsonObject jsonObject = (JsonObject) element;
            JsonElement numValue = PendingMarker.getMember(jsonObject, "num");
            Integer asInt = numValue != null ? PendingMarker.asInt(numValue) : null;
            JsonElement nameValue = PendingMarker.getMember(jsonObject, "name");
            String asString = nameValue != null ? PendingMarker.asString(nameValue) : null;
            JsonElement streamTypeValue = PendingMarker.getMember(jsonObject, "stream_type");
            String asString2 = streamTypeValue != null ? PendingMarker.asString(streamTypeValue) : null;
            JsonElement streamIdValue = PendingMarker.getMember(jsonObject, "stream_id");
            Long asLong = streamIdValue != null ? PendingMarker.asLong(streamIdValue) : null;
            JsonElement streamIconValue = PendingMarker.getMember(jsonObject, "stream_icon");
            String asString3 = streamIconValue != null ? PendingMarker.asString(streamIconValue) : null;
            JsonElement epgChannelIdValue = PendingMarker.getMember(jsonObject, "epg_channel_id");
            String asString4 = epgChannelIdValue != null ? PendingMarker.asString(epgChannelIdValue) : null;
            JsonElement addedValue = PendingMarker.getMember(jsonObject, "added");
            Long asLong2 = addedValue != null ? PendingMarker.asLong(addedValue) : null;
            JsonElement categoryIdValue = PendingMarker.getMember(jsonObject, "category_id");
            Long asLong3 = categoryIdValue != null ? PendingMarker.asLong(categoryIdValue) : null;
            JsonElement tvArchiveValue = PendingMarker.getMember(jsonObject, "tv_archive");
            Integer archiveFlag = tvArchiveValue != null ? PendingMarker.asInt(tvArchiveValue) : null;
            Boolean valueOf = Boolean.valueOf(archiveFlag != null && archiveFlag == 1);
            JsonElement tvArchiveDurationValue = PendingMarker.getMember(jsonObject, "tv_archive_duration");
            return new Channel(asInt, asString, asString2, asLong, asString3, asString4, asLong2, asLong3, valueOf, tvArchiveDurationValue != null ? PendingMarker.asInt(tvArchiveDurationValue) : null);
        }
        return null;
    }
}
