/*
 * Lists the image sizes requested from TMDb; asString gives each one's path segment, which
 * TmdbImages.buildImageUrl places between the base URL and the file path.
 */
package app.tmdb;

public enum ImageSize {
    PosterNormal,
    BackdropNormal,
    Original,
    StillPathNormal;

    /* Size segment of a TMDb image URL. */
    public final String asString() {
        switch (this) {
            case PosterNormal:
                return "w780";
            case BackdropNormal:
                return "w1280";
            case Original:
                return "original";
            case StillPathNormal:
                return "w300";
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
