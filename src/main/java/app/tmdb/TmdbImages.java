/*
 * Provides TMDb image helpers. pickBestPosterPath chooses one entry from an images JSON array by
 * language rank and returns its file_path. buildImageUrl joins the image base URL, an ImageSize
 * segment and such a path. A shared ModuleHolder is built once, when the class loads, by running
 * ModuleLambda.TMDB_BUILDER on a fresh holder.
 */
package app.tmdb;

import app.sync.ModuleLambda;
import modules.ModuleHolder;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import app.util.CommonUtils;

import java.util.Iterator;

public abstract class TmdbImages {

    public static final ModuleHolder module;

    static {
        ModuleLambda moduleLambda = ModuleLambda.TMDB_BUILDER;
        ModuleHolder config = new ModuleHolder();
        // The holder is configured during class initialization, before it is assigned to module.
        moduleLambda.invoke(config);
        module = config;
    }

    /*
     * Picks the image whose iso_639_1 language ranks highest (the first one on a tie)
     * and returns its file_path, or null when there are no images.
     */
    public static final String pickBestPosterPath(JsonArray jsonArray, LocaleRanker rankFor) {
        // A null array is treated as empty, which leads to the null return below.
        Iterator it = (jsonArray == null ? CollectionsKt.emptyList() : jsonArray).iterator();
        Object obj;

        if (!it.hasNext()) {
            obj = null;
        } else {
            Object next = it.next();
            // A lone element is returned without calling rankFor. Otherwise each entry's iso_639_1
            // content, or null when the key is absent, is ranked, and only a strictly higher rank
            // replaces the current pick; for example, ranks 2, 5, 5 pick the second entry.
            if (it.hasNext()) {
                JsonElement jsonElement = (JsonElement) JsonElementKt.getJsonObject((JsonElement) next).get("iso_639_1");
                int invoke = ((Number) rankFor.invoke(jsonElement != null ? JsonElementKt.getJsonPrimitive(jsonElement).getContent() : null)).intValue();
                do {
                    Object next2 = it.next();
                    JsonElement jsonElement2 = (JsonElement) JsonElementKt.getJsonObject((JsonElement) next2).get("iso_639_1");
                    int invoke2 = ((Number) rankFor.invoke(jsonElement2 != null ? JsonElementKt.getJsonPrimitive(jsonElement2).getContent() : null)).intValue();
                    if (invoke < invoke2) {
                        invoke = invoke2;
                        next = next2;
                    }
                } while (it.hasNext());

                obj = next;
            } else {
                obj = next;
            }
        }
        JsonElement jsonElement3 = (JsonElement) obj;

        if (jsonElement3 != null) {
            // MapsKt.getValue throws when the chosen entry has no file_path key.
            return JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(JsonElementKt.getJsonObject(jsonElement3), "file_path")).getContent();
        }
        return null;
    }

    public static final String buildImageUrl(String str, ImageSize quality) {
        Intrinsics.checkNotNullParameter(quality, "quality");
        // isBlank also treats a whitespace-only path as blank; no separator is inserted here
        // between the size segment and the path.
        if (StringsKt.isBlank(str)) {
            return null;
        }
        String imageUrl = CommonUtils.concatThree("https://image.tmdb.org/t/p/", quality.asString(), str);
        return imageUrl;
    }
}
