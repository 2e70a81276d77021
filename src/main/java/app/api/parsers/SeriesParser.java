package app.api.parsers;

import app.model.Series;

import com.google.firebase.crashlytics.internal.common.g_2;

import helpers.PendingMarker;

import java.lang.reflect.Type;

import json.JsonDeserializer;
import json.JsonElement;
import json.JsonObject;

import util.CollectionUtils;

public final class SeriesParser implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement element, Type type, g_2 context) {
        if (element instanceof JsonObject) {
            JsonObject jsonObject = (JsonObject) element;
            JsonElement nameValue = PendingMarker.getMember(jsonObject, "name");
            String asString = nameValue != null ? PendingMarker.asString(nameValue) : null;
            JsonElement seriesIdValue = PendingMarker.getMember(jsonObject, "series_id");
            Long asLong = seriesIdValue != null ? PendingMarker.asLong(seriesIdValue) : null;
            JsonElement coverValue = PendingMarker.getMember(jsonObject, "cover");
            String asString2 = coverValue != null ? CollectionUtils.asString(coverValue) : null;
            JsonElement plotValue = PendingMarker.getMember(jsonObject, "plot");
            String asString3 = plotValue != null ? PendingMarker.asString(plotValue) : null;
            JsonElement releaseDateValue = PendingMarker.getMember(jsonObject, "releaseDate");
            String asString4 = releaseDateValue != null ? PendingMarker.asString(releaseDateValue) : null;
            JsonElement lastModifiedValue = PendingMarker.getMember(jsonObject, "last_modified");
            Long asLong2 = lastModifiedValue != null ? PendingMarker.asLong(lastModifiedValue) : null;
            JsonElement ratingValue = PendingMarker.getMember(jsonObject, "rating");
            Double asDouble = ratingValue != null ? PendingMarker.asDouble(ratingValue) : null;
            JsonElement rating5Value = PendingMarker.getMember(jsonObject, "rating_5based");
            Double asDouble2 = rating5Value != null ? PendingMarker.asDouble(rating5Value) : null;
            JsonElement backdropValue = jsonObject.get("backdrop_path");
            String asString5 = backdropValue != null ? CollectionUtils.asString(backdropValue) : null;
            JsonElement trailerValue = PendingMarker.getMember(jsonObject, "youtube_trailer");
            String asString6 = trailerValue != null ? PendingMarker.asString(trailerValue) : null;
            JsonElement runTimeValue = PendingMarker.getMember(jsonObject, "episode_run_time");
            Integer asInt = runTimeValue != null ? PendingMarker.asInt(runTimeValue) : null;
            JsonElement categoryIdValue = PendingMarker.getMember(jsonObject, "category_id");
            Long asLong3 = categoryIdValue != null ? PendingMarker.asLong(categoryIdValue) : null;
            JsonElement tmdbIdValue = PendingMarker.getMember(jsonObject, "tmdb_id");
            return new Series(asString, asLong, asString2, asString3, asString4, asLong2, asDouble, asDouble2, asString5, asString6, asInt, asLong3, tmdbIdValue != null ? PendingMarker.asLong(tmdbIdValue) : null);
        }
        return null;
    }
}
