/*
 * Turns Gson JSON trees into the app's model objects, with one deserializer instance handling one
 * JSON shape chosen by the integer given to the constructor. deserialize switches on that value:
 * kinds 0 to 9 each read one object layout field by field through the Lists helpers, and every
 * other value falls through to parseSeries. parseEpisode is shared by kind 8 and by parseSeries,
 * which first flattens nested arrays or season-keyed objects into one list of episode objects and
 * then parses each one in order. The only state is the final kind field, so an instance can be
 * built once per target type and reused. Kinds 0 to 3 and 5, 7, 8 and 9 return null for input of
 * the wrong JSON type, while kinds 4 and 6 and the fallback throw instead.
 */
package app.json;

import kotlinx.datetime.ConvertersKt;

import app.model.AuthSession;
import app.model.Category;
import app.model.Episode;
import app.model.EpisodeInfo;
import app.model.MovieData;
import app.model.MovieDetails;
import app.model.MovieInfo;
import app.model.SeriesInfo;
import app.model.SeriesResult;
import app.model.ServerInfo;
import app.model.UserInfo;


import java.time.Instant;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;


import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

/**
 * Holds no mutable state, so the same instance can be called for many elements in a row or from
 * several threads, as long as the helper methods it calls keep no shared state either.
 */
public final class ContentDeserializer implements JsonDeserializer {
   /**
    * Selects the switch branch in deserialize. Values 0 to 9 each have their own case, and any
    * other value, negatives included, ends in parseSeries. It is set only by the constructor.
    */
   public final int kind;

   // The "info" member may be an object or an array whose first element is used.
   public static Episode parseEpisode(JsonElement json) {
      // Any element that is not a JsonObject, null included, gives null rather than an exception.
      // parseSeries relies on this when it skips null results.
      if (json instanceof JsonObject) {
         JsonObject episodeObj = (JsonObject) json;
         // Each scalar is read with the same two steps: look up the key, then convert it. When the
         // lookup gives null, the converter is not called and the value stays null, so each
         // Episode field can be null on its own.
         JsonElement field = Lists.getOrNull(episodeObj, "id");
         Long id = field != null ? Lists.asLongOrNull(field) : null;
         field = Lists.getOrNull(episodeObj, "episode_num");
         Integer episodeNum = field != null ? Lists.asIntOrNull(field) : null;
         field = Lists.getOrNull(episodeObj, "added");
         Long added = field != null ? Lists.asLongOrNull(field) : null;
         field = Lists.getOrNull(episodeObj, "season");
         Integer season = field != null ? Lists.asIntOrNull(field) : null;
         field = Lists.getOrNull(episodeObj, "title");
         String title = field != null ? Lists.asStringOrNull(field) : null;
         field = Lists.getOrNull(episodeObj, "container_extension");
         String container = field != null ? Lists.asStringOrNull(field) : null;
         EpisodeInfo episodeInfo = null;
         // This uses the plain get rather than the helper. A JSON null is therefore a JsonNull,
         // which is neither an array nor an object, so it falls to the last else and leaves
         // infoObj null.
         field = episodeObj.get("info");
         if (field != null) {
            JsonObject infoObj;
            if (field instanceof JsonArray) {
               // Only the first element of an info array is used. For [{"plot":"a"},{"plot":"b"}]
               // the plot is "a", and an empty array [] gives no EpisodeInfo at all.
               JsonElement first = (JsonElement) CollectionsKt.firstOrNull((Iterable) field);
               if (first != null) {
                  infoObj = Lists.asJsonObjectOrNull(first);
               } else {
                  infoObj = null;
               }
            } else if (field instanceof JsonObject) {
               infoObj = (JsonObject) field;
            } else {
               infoObj = null;
            }

            if (infoObj != null) {
               field = Lists.getOrNull(infoObj, "duration_secs");
               Integer durationSecs = field != null ? Lists.asIntOrNull(field) : null;
               field = Lists.getOrNull(infoObj, "plot");
               String plot = field != null ? Lists.asStringOrNull(field) : null;
               field = Lists.getOrNull(infoObj, "movie_image");
               String movieImage = field != null ? Lists.asStringOrNull(field) : null;
               // An EpisodeInfo is built whenever an info object was found, even if all three of
               // its values are null. Only a missing or unusable info leaves episodeInfo null.
               episodeInfo = new EpisodeInfo(durationSecs, plot, movieImage);
            }
         }

         // An empty object {} still yields an Episode whose fields are all null, so callers cannot
         // tell a blank episode from a missing one by a null check.
         return new Episode(id, episodeNum, added, season, title, container, episodeInfo);
      }
      return null;
   }

   // "episodes" may be an array or an object keyed by season; each entry may be an episode object or an array of them.
   private static SeriesResult parseSeries(JsonElement json) {
      // getAsJsonObject throws IllegalStateException when the root is not an object, so this path
      // needs an object root, unlike most of the switch cases.
      JsonObject rootObj = json.getAsJsonObject();
      // This starts as the shared empty list and is only reassigned after each loop ends. Inside
      // the loops it therefore still stands for "nothing to add" for entries that are neither
      // arrays nor objects.
      List episodesList = EmptyList.INSTANCE;
      if (rootObj.has("episodes")) {
         JsonElement episodesEl = rootObj.get("episodes");
         if (episodesEl != null) {
            if (episodesEl instanceof JsonArray) {
               JsonArray episodesArray = ((JsonArray) episodesEl).getAsJsonArray();
               // Flattening step: objects from every entry are appended in order, so
               // [{e1},[{e2},{e3}]] becomes e1, e2, e3 before any of them is parsed.
               ArrayList<JsonObject> episodeObjects = new ArrayList<>();
               for (JsonElement item : episodesArray) {
                  Iterable items;
                  if (item instanceof JsonArray) {
                     JsonArray list = item.getAsJsonArray();
                     // The size passed here is only a starting capacity hint and does not limit
                     // how many elements are added.
                     ArrayList<JsonObject> objects = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                     items = objects;
                     for (JsonElement value : list) {
                        // Every element of an inner array must be a JSON object. getAsJsonObject
                        // throws IllegalStateException for anything else, which ends the whole
                        // series parse.
                        objects.add(value.getAsJsonObject());
                     }
                  } else {
                     // A bare object becomes a one-element list. Primitives and JsonNull map to
                     // the empty list and add nothing.
                     items = item instanceof JsonObject ? Lists.listOf(item.getAsJsonObject()) : episodesList;
                  }
                  // Appends into the shared accumulator, so the order of the source entries is
                  // preserved across all entries.
                  CollectionsKt.toCollection(items, episodeObjects);
               }
               ArrayList<Episode> episodes = new ArrayList<>();
               // Every collected element is a JsonObject, and parseEpisode only returns null for
               // non-objects, so each collected entry becomes an Episode here.
               for (JsonObject episodeObj : episodeObjects) {
                  Episode episode = parseEpisode(episodeObj);
                  if (episode != null) {
                     episodes.add(episode);
                  }
               }
               episodesList = episodes;
            } else if (episodesEl instanceof JsonObject) {
               // Handles season-keyed maps such as {"1":[...],"2":[...]}. Keys are visited in
               // Gson's member order, which is insertion order. The keys themselves are dropped,
               // so the season comes from each episode's own "season" value.
               JsonObject episodesObj = ((JsonObject) episodesEl).getAsJsonObject();
               ArrayList<JsonObject> episodeObjects = new ArrayList<>();
               for (String it : episodesObj.keySet()) {
                  JsonElement item = episodesObj.get(it);
                  Iterable items;
                  if (item instanceof JsonArray) {
                     JsonArray list = item.getAsJsonArray();
                     ArrayList<JsonObject> objects = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                     items = objects;
                     for (JsonElement value : list) {
                        objects.add(value.getAsJsonObject());
                     }
                  } else {
                     items = item instanceof JsonObject ? Lists.listOf(item.getAsJsonObject()) : episodesList;
                  }
                  CollectionsKt.toCollection(items, episodeObjects);
               }
               ArrayList<Episode> episodes = new ArrayList<>();
               for (JsonObject episodeObj : episodeObjects) {
                  Episode episode = parseEpisode(episodeObj);
                  if (episode != null) {
                     episodes.add(episode);
                  }
               }
               episodesList = episodes;
            }
         }
      }

      // getAsJsonObject with a member name gives null when "info" is absent. Every guard below
      // then leaves the series fields null while the episodes are still returned.
      JsonObject infoObj = json.getAsJsonObject().getAsJsonObject("info");
      JsonElement field = infoObj != null ? Lists.getOrNull(infoObj, "tmdb_id") : null;
      Long tmdbId = field != null ? Lists.asLongOrNull(field) : null;
      field = infoObj != null ? Lists.getOrNull(infoObj, "name") : null;
      String name = field != null ? Lists.asStringOrNull(field) : null;
      field = infoObj != null ? Lists.getOrNull(infoObj, "cover") : null;
      // cover and movie_image go through asImageUrl, while the other text values here use
      // asStringOrNull.
      String cover = field != null ? Lists.asImageUrl(field) : null;
      field = infoObj != null ? Lists.getOrNull(infoObj, "plot") : null;
      String plot = field != null ? Lists.asStringOrNull(field) : null;
      // The key here is camel-case "releaseDate". Kind 9 reads "releasedate" and kinds 2 to 4 read
      // "release_date", so each key must match the endpoint it belongs to.
      field = infoObj != null ? Lists.getOrNull(infoObj, "releaseDate") : null;
      String releaseDate = field != null ? Lists.asStringOrNull(field) : null;
      field = infoObj != null ? Lists.getOrNull(infoObj, "last_modified") : null;
      Long lastModified = field != null ? Lists.asLongOrNull(field) : null;
      field = infoObj != null ? Lists.getOrNull(infoObj, "rating") : null;
      Double rating = field != null ? Lists.asDoubleOrNull(field) : null;
      field = infoObj != null ? Lists.getOrNull(infoObj, "rating_5based") : null;
      Double rating5based = field != null ? Lists.asDoubleOrNull(field) : null;
      field = infoObj != null ? Lists.getOrNull(infoObj, "movie_image") : null;
      String movieImage = field != null ? Lists.asImageUrl(field) : null;
      field = infoObj != null ? Lists.getOrNull(infoObj, "youtube_trailer") : null;
      String trailerYoutube = field != null ? Lists.asStringOrNull(field) : null;
      field = infoObj != null ? Lists.getOrNull(infoObj, "episode_run_time") : null;
      Integer episodeRunTime = field != null ? Lists.asIntOrNull(field) : null;
      field = infoObj != null ? Lists.getOrNull(infoObj, "category_id") : null;
      Long categoryId = field != null ? Lists.asLongOrNull(field) : null;
      // A SeriesResult is always returned once the root is an object, even with no info and no
      // episodes.
      return new SeriesResult(new SeriesInfo(tmdbId, name, cover, plot, releaseDate, lastModified, rating, rating5based, movieImage, trailerYoutube, episodeRunTime, categoryId), episodesList);
   }

   /**
    * Only json is used. type and context are ignored, so the shape returned depends on kind alone,
    * whatever target type Gson asks for.
    */
   @Override
   public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
      // These shared immutable defaults replace absent or mistyped arrays and link objects, so
      // those result fields are never null. Callers must not try to add to them.
      Map emptyMap = MapsKt.emptyMap();
      List emptyList = EmptyList.INSTANCE;
      switch (this.kind) {
         // Kind 0 reads a flat stream entry into OneStreamChannel. Input that is not an object,
         // null included, gives null.
         case 0: {
            if (json != null && json instanceof JsonObject) {
               JsonObject variable = (JsonObject) json;
               JsonElement field = Lists.getOrNull(variable, "num");
               Integer num = field != null ? Lists.asIntOrNull(field) : null;
               field = Lists.getOrNull(variable, "name");
               String name = field != null ? Lists.asStringOrNull(field) : null;
               field = Lists.getOrNull(variable, "stream_type");
               String streamType = field != null ? Lists.asStringOrNull(field) : null;
               field = Lists.getOrNull(variable, "stream_id");
               String streamId = field != null ? Lists.asStringOrNull(field) : null;
               field = Lists.getOrNull(variable, "stream_icon");
               String streamIcon = field != null ? Lists.asStringOrNull(field) : null;
               field = Lists.getOrNull(variable, "epg_channel_id");
               String epgChannelId = field != null ? Lists.asStringOrNull(field) : null;
               field = Lists.getOrNull(variable, "created_at");
               String createdAt = field != null ? Lists.asStringOrNull(field) : null;
               field = Lists.getOrNull(variable, "is_adult");
               // is_adult is kept as an Integer flag, not converted to a boolean.
               Integer isAdult = field != null ? Lists.asIntOrNull(field) : null;
               field = Lists.getOrNull(variable, "categories");
               JsonArray categoriesArray;
               ArrayList<Integer> categoryList;
               // The array is built only when the value is present and the helper yields an array.
               // Elements whose int conversion gives null are dropped, so the list can be shorter
               // than the JSON array. Otherwise the shared empty list is used.
               if (field != null && (categoriesArray = Lists.asJsonArrayOrNull(field)) != null) {
                  categoryList = new ArrayList<>();
                  for (JsonElement it : categoriesArray) {
                     Integer categoryId = Lists.asIntOrNull(it);
                     if (categoryId != null) {
                        categoryList.add(categoryId);
                     }
                  }
               } else {
                  categoryList = null;
               }
               List categories = categoryList == null ? emptyList : categoryList;
               field = Lists.getOrNull(variable, "tv_archive");
               Integer tvArchive = field != null ? Lists.asIntOrNull(field) : null;
               field = Lists.getOrNull(variable, "tv_archive_id");
               String tvArchiveId = field != null ? Lists.asStringOrNull(field) : null;
               field = Lists.getOrNull(variable, "tv_archive_duration");
               Integer tvArchiveDuration = field != null ? Lists.asIntOrNull(field) : null;
               return new OneStreamChannel(num, name, streamType, streamId, streamIcon, epgChannelId, createdAt, isAdult, categories, tvArchive, tvArchiveId, tvArchiveDuration);
            }
            return null;
         }
         // Kind 1 reads a movie entry. It has the same layout as kind 0 plus tmdb_id, the two
         // ratings and the links keys.
         case 1: {
            if (json != null && json instanceof JsonObject) {
               JsonObject variable = (JsonObject) json;
               JsonElement field = Lists.getOrNull(variable, "num");
               Integer num = field != null ? Lists.asIntOrNull(field) : null;
               field = Lists.getOrNull(variable, "name");
               String name = field != null ? Lists.asStringOrNull(field) : null;
               field = Lists.getOrNull(variable, "stream_type");
               String streamType = field != null ? Lists.asStringOrNull(field) : null;
               field = Lists.getOrNull(variable, "stream_id");
               String streamId = field != null ? Lists.asStringOrNull(field) : null;
               field = Lists.getOrNull(variable, "tmdb_id");
               Long tmdbId = field != null ? Lists.asLongOrNull(field) : null;
               field = Lists.getOrNull(variable, "stream_icon");
               String streamIcon = field != null ? Lists.asStringOrNull(field) : null;
               field = Lists.getOrNull(variable, "rating");
               Double rating = field != null ? Lists.asDoubleOrNull(field) : null;
               field = Lists.getOrNull(variable, "rating_5based");
               Double rating5based = field != null ? Lists.asDoubleOrNull(field) : null;
               field = Lists.getOrNull(variable, "added");
               // added is kept as a String here, while parseEpisode and kind 9 read it as a Long.
               String added = field != null ? Lists.asStringOrNull(field) : null;
               field = Lists.getOrNull(variable, "is_adult");
               Integer isAdult = field != null ? Lists.asIntOrNull(field) : null;
               field = Lists.getOrNull(variable, "categories");
               JsonArray categoriesArray;
               ArrayList<Integer> categoryList;
               if (field != null && (categoriesArray = Lists.asJsonArrayOrNull(field)) != null) {
                  categoryList = new ArrayList<>();
                  for (JsonElement it : categoriesArray) {
                     Integer categoryId = Lists.asIntOrNull(it);
                     if (categoryId != null) {
                        categoryList.add(categoryId);
                     }
                  }
               } else {
                  categoryList = null;
               }
               List categories = categoryList == null ? emptyList : categoryList;
               // Only the link keys are kept, each mapped to an empty string.
               field = Lists.getOrNull(variable, "links");
               LinkedHashMap<String, String> linksMap = null;
               if (field != null) {
                  JsonObject linksObj = Lists.asJsonObjectOrNull(field);
                  if (linksObj != null) {
                     Set<String> keys = linksObj.keySet();
                     // mapCapacity turns the key count into a HashMap capacity that avoids
                     // rehashing at the default load factor, with a floor of 16. For example, 30
                     // keys give 30 / 0.75 + 1 = 41, while 3 keys give 5, which is raised to 16.
                     int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(keys, 10));
                     linksMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                     for (String key : keys) {
                        linksMap.put(key, "");
                     }
                  }
               }
               // Absent links, or links that are not an object, give the shared empty map instead
               // of null.
               Map links = linksMap == null ? emptyMap : linksMap;
               return new OneStreamMovie(num, name, streamType, streamId, tmdbId, streamIcon, rating, rating5based, added, isAdult, categories, links);
            }
            return null;
         }
         // Kind 2 needs both "vod" and "info" to be objects, and both are looked up on the root.
         // If either check fails, the nested ifs fall through to the null return at the end of the
         // case.
         case 2: {
            if (json != null && json instanceof JsonObject) {
               JsonObject variable = (JsonObject) json;
               JsonElement it = Lists.getOrNull(variable, "vod");
               if (it != null) {
                  JsonObject vod = Lists.asJsonObjectOrNull(it);
                  if (vod != null) {
                     JsonElement field = Lists.getOrNull(variable, "info");
                     if (field != null) {
                        JsonObject info = Lists.asJsonObjectOrNull(field);
                        if (info != null) {
                           field = Lists.getOrNull(info, "movie_image");
                           String movieImage = field != null ? Lists.asStringOrNull(field) : null;
                           field = Lists.getOrNull(info, "tmdb_id");
                           Long tmdbId = field != null ? Lists.asLongOrNull(field) : null;
                           field = Lists.getOrNull(info, "backdrop");
                           String backdrop = field != null ? Lists.asStringOrNull(field) : null;
                           field = Lists.getOrNull(info, "youtube_trailer");
                           String youtubeTrailer = field != null ? Lists.asStringOrNull(field) : null;
                           field = Lists.getOrNull(info, "genre");
                           String genre = field != null ? Lists.asStringOrNull(field) : null;
                           field = Lists.getOrNull(info, "plot");
                           String plot = field != null ? Lists.asStringOrNull(field) : null;
                           field = Lists.getOrNull(info, "cast");
                           String cast = field != null ? Lists.asStringOrNull(field) : null;
                           field = Lists.getOrNull(info, "rating");
                           Double rating = field != null ? Lists.asDoubleOrNull(field) : null;
                           field = Lists.getOrNull(info, "director");
                           String director = field != null ? Lists.asStringOrNull(field) : null;
                           field = Lists.getOrNull(info, "release_date");
                           String releaseDate = field != null ? Lists.asStringOrNull(field) : null;
                           field = Lists.getOrNull(info, "backdrop_path");
                           JsonArray backdropArray;
                           ArrayList<String> backdropList;
                           if (field != null && (backdropArray = Lists.asJsonArrayOrNull(field)) != null) {
                              backdropList = new ArrayList<>();
                              for (JsonElement element : backdropArray) {
                                 String path = Lists.asStringOrNull(element);
                                 if (path != null) {
                                    backdropList.add(path);
                                 }
                              }
                           } else {
                              backdropList = null;
                           }
                           // backdrop_path is an array of strings here. Non-string elements the
                           // helper rejects are dropped, and a missing array gives the empty list.
                           List backdropPath = backdropList == null ? emptyList : backdropList;
                           field = Lists.getOrNull(info, "duration_secs");
                           Integer durationSecs = field != null ? Lists.asIntOrNull(field) : null;
                           field = Lists.getOrNull(info, "duration");
                           String duration = field != null ? Lists.asStringOrNull(field) : null;
                           field = Lists.getOrNull(info, "is_adult");
                           Integer isAdult = field != null ? Lists.asIntOrNull(field) : null;
                           field = Lists.getOrNull(info, "categories");
                           JsonArray categoriesArray;
                           ArrayList<Integer> categoryList;
                           if (field != null && (categoriesArray = Lists.asJsonArrayOrNull(field)) != null) {
                              categoryList = new ArrayList<>();
                              for (JsonElement element : categoriesArray) {
                                 Integer categoryId = Lists.asIntOrNull(element);
                                 if (categoryId != null) {
                                    categoryList.add(categoryId);
                                 }
                              }
                           } else {
                              categoryList = null;
                           }
                           List categories = categoryList == null ? emptyList : categoryList;
                           // The fully qualified name picks the MovieInfo type in this package,
                           // which is separate from the imported app.model.MovieInfo built in kind
                           // 9 with different fields.
                           app.json.MovieInfo movieData = new app.json.MovieInfo(movieImage, tmdbId, backdrop, youtubeTrailer, genre, plot, cast, rating, director, releaseDate, backdropPath, durationSecs, duration, isAdult, categories);
                           // From here on the values come from the vod object, not from info.
                           field = Lists.getOrNull(vod, "stream_id");
                           String streamId = field != null ? Lists.asStringOrNull(field) : null;
                           field = Lists.getOrNull(vod, "name");
                           String name = field != null ? Lists.asStringOrNull(field) : null;
                           field = Lists.getOrNull(vod, "added");
                           String added = field != null ? Lists.asStringOrNull(field) : null;
                           field = Lists.getOrNull(vod, "links");
                           LinkedHashMap<String, String> linksMap = null;
                           if (field != null) {
                              JsonObject linksObj = Lists.asJsonObjectOrNull(field);
                              if (linksObj != null) {
                                 Set<String> keys = linksObj.keySet();
                                 int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(keys, 10));
                                 linksMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                                 for (String key : keys) {
                                    linksMap.put(key, "");
                                 }
                              }
                           }
                           Map links = linksMap == null ? emptyMap : linksMap;
                           Vod vodData = new Vod(streamId, name, added, links);
                           // The result pairs the info-derived data with the stream data. Both
                           // parts exist whenever this line is reached.
                           return new OneStreamMovieDetails(movieData, vodData);
                        }
                     }
                  }
               }
            }
            return null;
         }
         // Kind 3 reads a flat series entry. series_id and last_modified are Strings here, while
         // parseSeries reads last_modified as a Long.
         case 3: {
            if (json != null && json instanceof JsonObject) {
               JsonObject variable = (JsonObject) json;
               JsonElement field = Lists.getOrNull(variable, "num");
               Integer num = field != null ? Lists.asIntOrNull(field) : null;
               field = Lists.getOrNull(variable, "name");
               String name = field != null ? Lists.asStringOrNull(field) : null;
               field = Lists.getOrNull(variable, "series_id");
               String seriesId = field != null ? Lists.asStringOrNull(field) : null;
               field = Lists.getOrNull(variable, "tmdb_id");
               Long tmdbId = field != null ? Lists.asLongOrNull(field) : null;
               field = Lists.getOrNull(variable, "cover");
               String cover = field != null ? Lists.asStringOrNull(field) : null;
               field = Lists.getOrNull(variable, "youtube_trailer");
               String youtubeTrailer = field != null ? Lists.asStringOrNull(field) : null;
               field = Lists.getOrNull(variable, "genre");
               String genre = field != null ? Lists.asStringOrNull(field) : null;
               field = Lists.getOrNull(variable, "release_date");
               String releaseDate = field != null ? Lists.asStringOrNull(field) : null;
               field = Lists.getOrNull(variable, "plot");
               String plot = field != null ? Lists.asStringOrNull(field) : null;
               field = Lists.getOrNull(variable, "cast");
               String cast = field != null ? Lists.asStringOrNull(field) : null;
               field = Lists.getOrNull(variable, "rating");
               Double rating = field != null ? Lists.asDoubleOrNull(field) : null;
               field = Lists.getOrNull(variable, "rating_5based");
               Double rating5based = field != null ? Lists.asDoubleOrNull(field) : null;
               field = Lists.getOrNull(variable, "director");
               String director = field != null ? Lists.asStringOrNull(field) : null;
               field = Lists.getOrNull(variable, "backdrop_path");
               JsonArray backdropArray;
               ArrayList<String> backdropList;
               if (field != null && (backdropArray = Lists.asJsonArrayOrNull(field)) != null) {
                  backdropList = new ArrayList<>();
                  for (JsonElement it : backdropArray) {
                     String path = Lists.asStringOrNull(it);
                     if (path != null) {
                        backdropList.add(path);
                     }
                  }
               } else {
                  backdropList = null;
               }
               List backdropPath = backdropList == null ? emptyList : backdropList;
               field = Lists.getOrNull(variable, "last_modified");
               String lastModified = field != null ? Lists.asStringOrNull(field) : null;
               field = Lists.getOrNull(variable, "episode_run_time");
               Integer episodeRunTime = field != null ? Lists.asIntOrNull(field) : null;
               field = Lists.getOrNull(variable, "categories");
               // The nested ifs give the same result as the combined condition used in the other
               // kinds: absent or non-array values give the empty list.
               ArrayList<Integer> categoryList = null;
               if (field != null) {
                  JsonArray categoriesArray = Lists.asJsonArrayOrNull(field);
                  if (categoriesArray != null) {
                     categoryList = new ArrayList<>();
                     for (JsonElement it : categoriesArray) {
                        Integer categoryId = Lists.asIntOrNull(it);
                        if (categoryId != null) {
                           categoryList.add(categoryId);
                        }
                     }
                  }
               }
               List categories = categoryList == null ? emptyList : categoryList;
               return new OneStreamSeries(num, name, seriesId, tmdbId, cover, youtubeTrailer, genre, releaseDate, plot, cast, rating, rating5based, director, backdropPath, lastModified, episodeRunTime, categories);
            }
            return null;
         }
         // Unlike most kinds, a null or non-object input throws here instead of giving null.
         case 4: {
            if (json == null || !(json instanceof JsonObject)) {
               // sneakyThrow never returns, so the outer throw is never reached. It only lets the
               // compiler treat the branch as finished without a throws clause.
               throw sneakyThrow(new Exception("Json is null or not an object"));
            }
            JsonObject variable = (JsonObject) json;
            JsonElement infoEl = Lists.getOrNull(variable, "info");
            if (infoEl != null) {
               JsonObject info = Lists.asJsonObjectOrNull(infoEl);
               if (info != null) {
                  // "episodes" is an object keyed by season, each holding an array of episodes.
                  JsonElement field = Lists.getOrNull(variable, "episodes");
                  JsonObject episodes;
                  ArrayList<OneStreamEpisode> episodeList;
                  // An absent or non-object "episodes" leaves episodeList null, and it is turned
                  // into the empty list just before the result is built.
                  if (field != null && (episodes = Lists.asJsonObjectOrNull(field)) != null) {
                     ArrayList<JsonObject> episodeObjects = new ArrayList<>();
                     for (String key : episodes.keySet()) {
                        JsonElement seasonEl = Lists.getOrNull(episodes, key);
                        JsonArray seasonArray;
                        List seasonEpisodes;
                        // A season value that is not an array adds nothing. Array elements for
                        // which the helper yields no object are skipped, so one bad element does
                        // not end the parse as it does in parseSeries.
                        if (seasonEl != null && (seasonArray = Lists.asJsonArrayOrNull(seasonEl)) != null) {
                           ArrayList<JsonObject> objects = new ArrayList<>();
                           seasonEpisodes = objects;
                           for (JsonElement it : seasonArray) {
                              JsonObject episodeObj = Lists.asJsonObjectOrNull(it);
                              if (episodeObj != null) {
                                 objects.add(episodeObj);
                              }
                           }
                        } else {
                           seasonEpisodes = null;
                        }
                        if (seasonEpisodes == null) {
                           seasonEpisodes = emptyList;
                        }
                        // Seasons are appended in key order, so {"1":[a,b],"2":[c]} gives a, b, c.
                        CollectionsKt.toCollection(seasonEpisodes, episodeObjects);
                     }
                     // The ArrayList of collected objects is a Collection, so its exact size is
                     // used as the capacity.
                     episodeList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(episodeObjects, 10));
                     for (JsonObject episodeObj : episodeObjects) {
                        JsonElement value = Lists.getOrNull(episodeObj, "id");
                        // The episode id is a String here, while parseEpisode reads id as a Long.
                        String id = value != null ? Lists.asStringOrNull(value) : null;
                        value = Lists.getOrNull(episodeObj, "tmdb_id");
                        Long tmdbId = value != null ? Lists.asLongOrNull(value) : null;
                        value = Lists.getOrNull(episodeObj, "episode_num");
                        Integer episodeNum = value != null ? Lists.asIntOrNull(value) : null;
                        value = Lists.getOrNull(episodeObj, "title");
                        String title = value != null ? Lists.asStringOrNull(value) : null;
                        value = Lists.getOrNull(episodeObj, "added");
                        String added = value != null ? Lists.asStringOrNull(value) : null;
                        value = Lists.getOrNull(episodeObj, "info");
                        JsonObject episodeInfoObj;
                        app.json.EpisodeInfo episodeInfo;
                        // info is used only when the helper yields an object. There is no
                        // first-element handling for arrays here as there is in parseEpisode.
                        if (value != null && (episodeInfoObj = Lists.asJsonObjectOrNull(value)) != null) {
                           value = Lists.getOrNull(episodeInfoObj, "movie_image");
                           String movieImage;
                           if (value != null) {
                              movieImage = Lists.asStringOrNull(value);
                           } else {
                              movieImage = null;
                           }
                           // The key is camel-case "releaseDate" inside episode info, while the
                           // series-level info uses "release_date".
                           value = Lists.getOrNull(episodeInfoObj, "releaseDate");
                           String releaseDate = value != null ? Lists.asStringOrNull(value) : null;
                           value = Lists.getOrNull(episodeInfoObj, "youtube_trailer");
                           String youtubeTrailer = value != null ? Lists.asStringOrNull(value) : null;
                           value = Lists.getOrNull(episodeInfoObj, "plot");
                           String plot = value != null ? Lists.asStringOrNull(value) : null;
                           value = Lists.getOrNull(episodeInfoObj, "cast");
                           String cast = value != null ? Lists.asStringOrNull(value) : null;
                           value = Lists.getOrNull(episodeInfoObj, "rating");
                           Double rating = value != null ? Lists.asDoubleOrNull(value) : null;
                           value = Lists.getOrNull(episodeInfoObj, "rating_5based");
                           Double rating5based = value != null ? Lists.asDoubleOrNull(value) : null;
                           value = Lists.getOrNull(episodeInfoObj, "director");
                           String director = value != null ? Lists.asStringOrNull(value) : null;
                           value = Lists.getOrNull(episodeInfoObj, "duration_secs");
                           Integer durationSecs = value != null ? Lists.asIntOrNull(value) : null;
                           value = Lists.getOrNull(episodeInfoObj, "duration");
                           String duration = value != null ? Lists.asStringOrNull(value) : null;
                           episodeInfo = new app.json.EpisodeInfo(movieImage, releaseDate, youtubeTrailer, plot, cast, rating, rating5based, director, durationSecs, duration);
                        } else {
                           episodeInfo = null;
                        }
                        value = Lists.getOrNull(episodeObj, "links");
                        JsonObject linksObj;
                        LinkedHashMap<String, String> linksMap;
                        if (value != null && (linksObj = Lists.asJsonObjectOrNull(value)) != null) {
                           Set<String> keys = linksObj.keySet();
                           int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(keys, 10));
                           // The same floor of 16 as the other link maps, written as a separate
                           // step.
                           if (capacity < 16) {
                              capacity = 16;
                           }
                           linksMap = new LinkedHashMap<>(capacity);
                           for (String linkKey : keys) {
                              linksMap.put(linkKey, "");
                           }
                        } else {
                           linksMap = null;
                        }
                        Map links = linksMap == null ? emptyMap : linksMap;
                        value = Lists.getOrNull(episodeObj, "season");
                        Integer season = value != null ? Lists.asIntOrNull(value) : null;
                        // season comes from the episode object itself, not from the key it was
                        // grouped under.
                        episodeList.add(new OneStreamEpisode(id, tmdbId, episodeNum, title, added, episodeInfo, links, season));
                     }
                  } else {
                     episodeList = null;
                  }
                  // Series-level details are read from info after the episodes, and neither step
                  // depends on the other.
                  field = Lists.getOrNull(info, "name");
                  String name = field != null ? Lists.asStringOrNull(field) : null;
                  field = Lists.getOrNull(info, "cover");
                  String cover = field != null ? Lists.asStringOrNull(field) : null;
                  field = Lists.getOrNull(info, "youtube_trailer");
                  String youtubeTrailer = field != null ? Lists.asStringOrNull(field) : null;
                  field = Lists.getOrNull(info, "genre");
                  String genre = field != null ? Lists.asStringOrNull(field) : null;
                  field = Lists.getOrNull(info, "release_date");
                  String releaseDate = field != null ? Lists.asStringOrNull(field) : null;
                  field = Lists.getOrNull(info, "plot");
                  String plot = field != null ? Lists.asStringOrNull(field) : null;
                  field = Lists.getOrNull(info, "cast");
                  String cast = field != null ? Lists.asStringOrNull(field) : null;
                  field = Lists.getOrNull(info, "rating");
                  Double rating = field != null ? Lists.asDoubleOrNull(field) : null;
                  field = Lists.getOrNull(info, "rating_5based");
                  Double rating5based = field != null ? Lists.asDoubleOrNull(field) : null;
                  field = Lists.getOrNull(info, "director");
                  String director = field != null ? Lists.asStringOrNull(field) : null;
                  field = Lists.getOrNull(info, "backdrop_path");
                  JsonArray backdropArray;
                  ArrayList<String> backdropList;
                  if (field != null && (backdropArray = Lists.asJsonArrayOrNull(field)) != null) {
                     backdropList = new ArrayList<>();
                     for (JsonElement it : backdropArray) {
                        String path = Lists.asStringOrNull(it);
                        if (path != null) {
                           backdropList.add(path);
                        }
                     }
                  } else {
                     backdropList = null;
                  }
                  List backdropPath = backdropList == null ? emptyList : backdropList;
                  field = Lists.getOrNull(info, "last_modified");
                  String lastModified = field != null ? Lists.asStringOrNull(field) : null;
                  field = Lists.getOrNull(info, "episode_run_time");
                  Integer episodeRunTime = field != null ? Lists.asIntOrNull(field) : null;
                  field = Lists.getOrNull(info, "categories");
                  JsonArray categoriesArray;
                  ArrayList<Integer> categoryList;
                  if (field != null && (categoriesArray = Lists.asJsonArrayOrNull(field)) != null) {
                     categoryList = new ArrayList<>();
                     for (JsonElement it : categoriesArray) {
                        Integer categoryId = Lists.asIntOrNull(it);
                        if (categoryId != null) {
                           categoryList.add(categoryId);
                        }
                     }
                  } else {
                     categoryList = null;
                  }
                  List categories = categoryList == null ? emptyList : categoryList;
                  // tmdb_id is read last because SeriesDetails takes it as its final argument. The
                  // order of the arguments must match that constructor.
                  field = Lists.getOrNull(info, "tmdb_id");
                  Long tmdbId = field != null ? Lists.asLongOrNull(field) : null;
                  SeriesDetails details = new SeriesDetails(name, cover, youtubeTrailer, genre, releaseDate, plot, cast, rating, rating5based, director, backdropPath, lastModified, episodeRunTime, categories, tmdbId);
                  List episodesResult = episodeList == null ? emptyList : episodeList;
                  return new SeriesResponse(details, episodesResult);
               }
            }
            // Reached when "info" is absent or not an object. The message differs from the one for
            // a bad root.
            throw sneakyThrow(new Exception("Info is null or not an object"));
         }
         case 5: {
            // Accepts an ISO-8601 string or epoch milliseconds.
            Instant instant;
            // Objects, arrays, JsonNull, booleans and a null input all give a null result instead
            // of an error.
            if (json instanceof JsonPrimitive) {
               JsonPrimitive primitive = (JsonPrimitive) json;
               if (primitive.isString()) {
                  // Text that Instant.parse cannot read throws DateTimeParseException, which is
                  // not caught here.
                  instant = Instant.parse(primitive.getAsString());
               } else if (primitive.isNumber()) {
                  // Numbers are taken as milliseconds since the epoch, so 1500 means 1.5 seconds
                  // after it. getAsLong drops any fractional part.
                  instant = Instant.ofEpochMilli(primitive.getAsLong());
               } else {
                  instant = null;
               }
            } else {
               instant = null;
            }
            // The java.time value is converted to a kotlinx.datetime Instant, so the result type
            // is the Kotlin class, not java.time.Instant.
            return instant != null ? ConvertersKt.toKotlinInstant(instant) : null;
         }
         // Kind 6 is the strictest kind. A null element throws NullPointerException, and a
         // non-object throws IllegalStateException.
         case 6: {
            if (json == null) {
               throw new NullPointerException("Cannot deserializer user info. Json element is null");
            }
            if (!(json instanceof JsonObject)) {
               throw new IllegalStateException("Invalid user info input");
            }
            JsonObject variable = (JsonObject) json;
            // getAsJsonObject gives null when a key is absent. user_info is dereferenced right
            // away, so it must be present.
            JsonObject userInfoObj = variable.getAsJsonObject("user_info");
            JsonObject serverInfoObj = variable.getAsJsonObject("server_info");
            // username and password are read without the helpers, so they must be present and hold
            // string values.
            String username = userInfoObj.get("username").getAsString();
            String password = userInfoObj.get("password").getAsString();
            JsonElement field = Lists.getOrNull(userInfoObj, "status");
            String status = field != null ? Lists.asStringOrNull(field) : null;
            field = Lists.getOrNull(userInfoObj, "exp_date");
            Long expDate = field != null ? Lists.asLongOrNull(field) : null;
            field = Lists.getOrNull(userInfoObj, "is_trial");
            Integer isTrial = field != null ? Lists.asIntOrNull(field) : null;
            field = Lists.getOrNull(userInfoObj, "created_at");
            Long createdAt = field != null ? Lists.asLongOrNull(field) : null;
            field = Lists.getOrNull(userInfoObj, "max_connections");
            Integer maxConnections = field != null ? Lists.asIntOrNull(field) : null;
            field = Lists.getOrNull(userInfoObj, "auth");
            Integer auth = field != null ? Lists.asIntOrNull(field) : null;
            // Formats come either as a JSON array or as a string such as "[a, b]".
            List allowedFormats = emptyList;
            if (userInfoObj.has("allowed_output_formats")) {
               JsonElement outputFormat = userInfoObj.get("allowed_output_formats");
               if (outputFormat instanceof JsonArray) {
                  JsonArray list = outputFormat.getAsJsonArray();
                  ArrayList<String> formats = new ArrayList<>();
                  for (JsonElement item : list) {
                     String format;
                     // Only primitives are kept. Numbers and booleans become their string form,
                     // and nested arrays, objects or nulls are skipped.
                     if (item instanceof JsonPrimitive) {
                        format = item.getAsString();
                     } else {
                        format = null;
                     }
                     if (format != null) {
                        formats.add(format);
                     }
                  }
                  allowedFormats = formats;
               } else if (outputFormat instanceof JsonPrimitive) {
                  String raw = outputFormat.getAsString();
                  // Strips the brackets only when both are present, then splits on exactly ", ".
                  // "[m3u8, ts]" gives m3u8 and ts, "[a,b]" stays one entry "a,b", and "[]" gives
                  // one empty string.
                  allowedFormats = StringsKt.split(StringsKt.removeSurrounding(raw, "[", "]"), new String[]{", "}, false, 0);
               }
            }
            // Argument order must match the UserInfo constructor. auth is read before the formats
            // but passed last.
            UserInfo userInfo = new UserInfo(username, password, status, expDate, isTrial, createdAt, maxConnections, allowedFormats, auth);
            field = Lists.getOrNull(serverInfoObj, "url");
            String url = field != null ? Lists.asStringOrNull(field) : null;
            field = Lists.getOrNull(serverInfoObj, "port");
            Integer port = field != null ? Lists.asIntOrNull(field) : null;
            field = Lists.getOrNull(serverInfoObj, "https_port");
            Integer httpsPort = field != null ? Lists.asIntOrNull(field) : null;
            field = Lists.getOrNull(serverInfoObj, "server_protocol");
            String serverProtocol = field != null ? Lists.asStringOrNull(field) : null;
            field = Lists.getOrNull(serverInfoObj, "timezone");
            String timezone = field != null ? Lists.asStringOrNull(field) : null;
            field = Lists.getOrNull(serverInfoObj, "timestamp_now");
            Long timestampNow = field != null ? Lists.asLongOrNull(field) : null;
            field = Lists.getOrNull(serverInfoObj, "time_now");
            String timeNow = field != null ? Lists.asStringOrNull(field) : null;
            ServerInfo serverInfo = new ServerInfo(url, port, httpsPort, serverProtocol, timezone, timestampNow, timeNow);
            // The session pairs the user and server parts. Server values are left null when
            // absent.
            return new AuthSession(userInfo, serverInfo);
         }
         // Kind 7 reads a category pair. A non-object input gives null, and an empty object gives
         // a Category with both values null.
         case 7: {
            if (json instanceof JsonObject) {
               JsonObject variable = (JsonObject) json;
               JsonElement field = Lists.getOrNull(variable, "category_id");
               Long categoryId = field != null ? Lists.asLongOrNull(field) : null;
               field = Lists.getOrNull(variable, "category_name");
               String categoryName = field != null ? Lists.asStringOrNull(field) : null;
               return new Category(categoryId, categoryName);
            }
            return null;
         }
         // Kind 8 reuses parseEpisode, so an info array is handled by taking its first element,
         // and non-objects give null.
         case 8:
            return parseEpisode(json);
         // Kind 9 needs both "info" and "movie_data" to be objects. Plain get with instanceof
         // means that an absent key, a JSON null or another type each lead to the null return.
         case 9: {
            if (json instanceof JsonObject) {
               JsonObject variable = (JsonObject) json;
               JsonElement infoEl = variable.get("info");
               JsonObject infoObj = infoEl instanceof JsonObject ? (JsonObject) infoEl : null;
               JsonElement movieDataEl = variable.get("movie_data");
               JsonObject movieDataObj = movieDataEl instanceof JsonObject ? (JsonObject) movieDataEl : null;
               if (infoObj != null && movieDataObj != null) {
                  JsonElement field = Lists.getOrNull(infoObj, "tmdb_id");
                  Long tmdbId = field != null ? Lists.asLongOrNull(field) : null;
                  field = Lists.getOrNull(infoObj, "movie_image");
                  String movieImage = field != null ? Lists.asImageUrl(field) : null;
                  // backdrop_path is a single image string here, read through asImageUrl, while
                  // kinds 2 to 4 read it as an array of strings.
                  field = Lists.getOrNull(infoObj, "backdrop_path");
                  String backdropPath = field != null ? Lists.asImageUrl(field) : null;
                  field = Lists.getOrNull(infoObj, "youtube_trailer");
                  String youtubeTrailer = field != null ? Lists.asStringOrNull(field) : null;
                  field = Lists.getOrNull(infoObj, "plot");
                  String plot = field != null ? Lists.asStringOrNull(field) : null;
                  field = Lists.getOrNull(infoObj, "rating");
                  Double rating = field != null ? Lists.asDoubleOrNull(field) : null;
                  // The key here is all lower-case "releasedate", unlike the other kinds.
                  field = Lists.getOrNull(infoObj, "releasedate");
                  String releaseDate = field != null ? Lists.asStringOrNull(field) : null;
                  field = Lists.getOrNull(infoObj, "duration_secs");
                  // duration_secs is a Long here, while the other kinds read it as an Integer.
                  Long durationSecs = field != null ? Lists.asLongOrNull(field) : null;
                  MovieInfo movieInfo = new MovieInfo(tmdbId, movieImage, backdropPath, youtubeTrailer, plot, rating, releaseDate, durationSecs);
                  field = Lists.getOrNull(movieDataObj, "stream_id");
                  Long streamId = field != null ? Lists.asLongOrNull(field) : null;
                  field = Lists.getOrNull(movieDataObj, "name");
                  String name = field != null ? Lists.asStringOrNull(field) : null;
                  field = Lists.getOrNull(movieDataObj, "added");
                  Long added = field != null ? Lists.asLongOrNull(field) : null;
                  field = Lists.getOrNull(movieDataObj, "category_id");
                  Long categoryId = field != null ? Lists.asLongOrNull(field) : null;
                  field = Lists.getOrNull(movieDataObj, "container_extension");
                  String containerExtension = field != null ? Lists.asStringOrNull(field) : null;
                  MovieData movieData = new MovieData(streamId, name, added, categoryId, containerExtension);
                  return new MovieDetails(movieInfo, movieData);
               }
            }
            return null;
         }
         // Any kind without its own case, negatives included, is parsed as a series with episodes.
         default:
            return parseSeries(json);
      }
   }

   /**
    * The chosen kind cannot change later, so one instance always produces one result shape.
    */
   public ContentDeserializer(int kind) {
      this.kind = kind;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown unchanged. At
      // call sites T is inferred as RuntimeException, so checked exceptions pass through without
      // being declared or wrapped.
      throw (T) thrown;
   }
}
