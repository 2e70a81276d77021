/*
 * Turns one JSON object describing a series into a Series. Each key is read through
 * Lists.getOrNull plus a typed converter, so a missing key yields a null field. The cover and
 * backdrop_path image fields go through Lists.asImageUrl rather than the plain string conversion.
 * Both ratings are kept as separate doubles. Input that is not a JSON object yields null.
 */
package app.api.parsers;

import app.model.Series;

import com.google.gson.JsonDeserializationContext;

import app.json.Lists;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;



public final class SeriesParser implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        if (element instanceof JsonObject) {
            JsonObject jsonObject = (JsonObject) element;
            JsonElement nameValue = Lists.getOrNull(jsonObject, "name");
            String asString = nameValue != null ? Lists.asStringOrNull(nameValue) : null;
            JsonElement seriesIdValue = Lists.getOrNull(jsonObject, "series_id");
            Long asLong = seriesIdValue != null ? Lists.asLongOrNull(seriesIdValue) : null;
            JsonElement coverValue = Lists.getOrNull(jsonObject, "cover");
            // cover is converted with asImageUrl, not asStringOrNull, so whatever handling that
            // helper gives image values applies here and to backdrop_path.
            String asString2 = coverValue != null ? Lists.asImageUrl(coverValue) : null;
            JsonElement plotValue = Lists.getOrNull(jsonObject, "plot");
            String asString3 = plotValue != null ? Lists.asStringOrNull(plotValue) : null;
            // This key is spelled in camel case, unlike the snake_case keys around it. It has to
            // match the payload exactly or the field stays null.
            JsonElement releaseDateValue = Lists.getOrNull(jsonObject, "releaseDate");
            String asString4 = releaseDateValue != null ? Lists.asStringOrNull(releaseDateValue) : null;
            JsonElement lastModifiedValue = Lists.getOrNull(jsonObject, "last_modified");
            Long asLong2 = lastModifiedValue != null ? Lists.asLongOrNull(lastModifiedValue) : null;
            JsonElement ratingValue = Lists.getOrNull(jsonObject, "rating");
            Double asDouble = ratingValue != null ? Lists.asDoubleOrNull(ratingValue) : null;
            JsonElement rating5Value = Lists.getOrNull(jsonObject, "rating_5based");
            // rating and rating_5based are read independently. Neither is derived from the other,
            // so either can be null while the other is set.
            Double asDouble2 = rating5Value != null ? Lists.asDoubleOrNull(rating5Value) : null;
            // This key is read with Gson's JsonObject.get instead of Lists.getOrNull. get returns
            // null for an absent key, so the null check still covers absence, but an explicit JSON
            // null reaches asImageUrl as a JsonNull element.
            JsonElement backdropValue = jsonObject.get("backdrop_path");
            String asString5 = backdropValue != null ? Lists.asImageUrl(backdropValue) : null;
            JsonElement trailerValue = Lists.getOrNull(jsonObject, "youtube_trailer");
            String asString6 = trailerValue != null ? Lists.asStringOrNull(trailerValue) : null;
            JsonElement runTimeValue = Lists.getOrNull(jsonObject, "episode_run_time");
            Integer asInt = runTimeValue != null ? Lists.asIntOrNull(runTimeValue) : null;
            JsonElement categoryIdValue = Lists.getOrNull(jsonObject, "category_id");
            Long asLong3 = categoryIdValue != null ? Lists.asLongOrNull(categoryIdValue) : null;
            JsonElement tmdbIdValue = Lists.getOrNull(jsonObject, "tmdb_id");
            // Thirteen positional arguments in Series constructor order, ending with category_id
            // and tmdb_id. Reordering same-typed values compiles silently but mislabels the
            // fields.
            return new Series(asString, asLong, asString2, asString3, asString4, asLong2, asDouble, asDouble2, asString5, asString6, asInt, asLong3, tmdbIdValue != null ? Lists.asLongOrNull(tmdbIdValue) : null);
        }
        return null;
    }
}
