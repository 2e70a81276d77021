package app.tmdb;

import app.sync.ModuleLambda;
import app.util.CommonUtils;

import java.util.Iterator;

public abstract class TmdbImages {

    public static final mc.a0_2 imageConfig;

    static {
        ModuleLambda moduleLambda = ModuleLambda.INSTANCE;
        mc.a0_2 config = new mc.a0_2();
        moduleLambda.invoke(config);
        imageConfig = config;
    }

    /*
     * Picks the image whose iso_639_1 language ranks highest (the first one on a tie)
     * and returns its file_path, or null when there are no images.
     */
    public static final String pickBestPosterPath(ni.c_2 jsonArray, LocaleRanker rankFor) {
        Iterator it = (jsonArray == null ? ze.t_2.a : jsonArray).iterator();
        Object obj;

        if (!it.hasNext()) {
            obj = null;
        } else {
            Object next = it.next();
            if (it.hasNext()) {
                ni.j_2 jsonElement = (ni.j_2) ni.k_2.g((ni.j_2) next).get("iso_639_1");
                int invoke = ((Number) rankFor.invoke(jsonElement != null ? (Object) ni.k_2.h(jsonElement).c() : (Object) null)).intValue();
                do {
                    Object next2 = it.next();
                    ni.j_2 jsonElement2 = (ni.j_2) ni.k_2.g((ni.j_2) next2).get("iso_639_1");
                    int invoke2 = ((Number) rankFor.invoke(jsonElement2 != null ? (Object) ni.k_2.h(jsonElement2).c() : (Object) null)).intValue();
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
        ni.j_2 jsonElement3 = (ni.j_2) obj;

        if (jsonElement3 != null) {
            return ni.k_2.h((ni.j_2) cf.f_2.T0(ni.k_2.g(jsonElement3), "file_path")).c();
        }
        return null;
    }

    public static final String buildImageUrl(String str, ImageSize quality) {
        ic.z_2.r(quality, "quality");
        if (vh.o_2.k1(str)) {
            return null;
        }
        String imageUrl = CommonUtils.concatThree("https://image.tmdb.org/t/p/", quality.asString(), str);
        return imageUrl;
    }
}
