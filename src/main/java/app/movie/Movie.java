/*
 * Holds one catalog movie as seventeen public final fields, which are read through the
 * MovieDetails and MovieSource getters. copy builds a new Movie from an existing one. For each
 * field, a bit mask decides whether to keep the old value or take an argument or default, and the
 * required references go to requireNotNull before construction. equals compares every field in
 * declaration order, and hashCode folds the same fields with multiplier 31, so the two agree on
 * what counts as the same movie. toString prints every field by name.
 */
package app.movie;

import static app.movie.Checks.areEqual;
import static app.movie.Checks.requireNotNull;

import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDate;
import java.util.List;
import kotlin.time.Duration;

/**
 * Each getter returns its stored field directly. getIdentifier serves both MovieDetails and
 * MovieSource with the one method.
 */
public final class Movie implements MovieDetails, MovieSource {
    public final Identifier identifier;
    public final Identifier category;
    public final Long tmdbId;
    public final VodName name;
    public final FavoriteStatus favoriteStatus;
    public final Visibility visibility;
    public final Duration duration;
    public final Double ratingTenBased;
    public final LocalDate releaseDate;
    public final Visual visual;
    public final Description description;
    public final Instant lastModificationDate;
    /**
     * Raw List with no element type given here. It is stored and returned as the same reference
     * that was passed in.
     */
    public final List extensions;
    public final Playback playback;
    public final boolean hasDetails;
    public final boolean badMetaData;
    public final String youtubeTrailer;

    /**
     * Stores every argument exactly as given and runs no checks of its own. Only copy passes
     * values to requireNotNull.
     */
    public Movie(
        Identifier identifier,
        Identifier category,
        Long tmdbId,
        VodName name,
        FavoriteStatus favoriteStatus,
        Visibility visibility,
        Duration duration,
        Double ratingTenBased,
        LocalDate releaseDate,
        Visual visual,
        Description description,
        Instant lastModificationDate,
        List extensions,
        Playback playback,
        boolean hasDetails,
        boolean badMetaData,
        String youtubeTrailer
    ) {
        this.identifier = identifier;
        this.category = category;
        this.tmdbId = tmdbId;
        this.name = name;
        this.favoriteStatus = favoriteStatus;
        this.visibility = visibility;
        this.duration = duration;
        this.ratingTenBased = ratingTenBased;
        this.releaseDate = releaseDate;
        this.visual = visual;
        this.description = description;
        this.lastModificationDate = lastModificationDate;
        this.extensions = extensions;
        this.playback = playback;
        this.hasDetails = hasDetails;
        this.badMetaData = badMetaData;
        this.youtubeTrailer = youtubeTrailer;
    }

    // A set bit in flags takes the value from movie; a clear bit takes the argument or a default.
    public static Movie copy(Movie movie, Long tmdbId, VodName vodName, Duration duration, Double ratingTenBased, LocalDate dateValue, Visual visual, Description description, Playback playback, int flags) {
        // Nine fields have no argument: identifier, category, favoriteStatus, visibility,
        // lastModificationDate, extensions, hasDetails, badMetaData and youtubeTrailer. Each takes
        // the old value when its bit is set, and otherwise null or false. Bits run from 0x01 for
        // identifier to 0x10000 for youtubeTrailer, one per field in declaration order. For
        // example, 0x1FFFF keeps all seventeen fields, while 0x1FFF7 clears bit 0x08 and takes the
        // name from the vodName argument.
        final Identifier identifier;
        if ((flags & 0x01) != 0)
            identifier = movie.identifier;
        else
            identifier = null;
        final Identifier category;
        if ((flags & 0x02) != 0)
            category = movie.category;
        else
            category = null;
        // tmdbId, vodName, duration, ratingTenBased, dateValue, visual, description and playback
        // are the parameters themselves. A set bit overwrites the passed argument with the movie's
        // value, so the argument is ignored.
        if ((flags & 0x04) != 0)
            tmdbId = movie.tmdbId;
        if ((flags & 0x08) != 0)
            vodName = movie.name;
        final FavoriteStatus favoriteStatus;
        if ((flags & 0x10) != 0)
            favoriteStatus = movie.favoriteStatus;
        else
            favoriteStatus = null;
        final Visibility visibility;
        if ((flags & 0x20) != 0)
            visibility = movie.visibility;
        else
            visibility = null;
        if ((flags & 0x40) != 0)
            duration = movie.duration;
        if ((flags & 0x80) != 0)
            ratingTenBased = movie.ratingTenBased;
        if ((flags & 0x100) != 0)
            dateValue = movie.releaseDate;
        if ((flags & 0x200) != 0)
            visual = movie.visual;
        if ((flags & 0x400) != 0)
            description = movie.description;
        final Instant lastModificationDate;
        if ((flags & 0x800) != 0)
            lastModificationDate = movie.lastModificationDate;
        else
            lastModificationDate = null;
        final List extensions;
        if ((flags & 0x1000) != 0)
            extensions = movie.extensions;
        else
            extensions = null;
        if ((flags & 0x2000) != 0)
            playback = movie.playback;
        // Primitive fields cannot be null, so a clear bit yields false rather than a stored value.
        final boolean hasDetails;
        if ((flags & 0x4000) != 0)
            hasDetails = movie.hasDetails;
        else
            hasDetails = false;
        final boolean badMetaData;
        if ((flags & 0x8000) != 0)
            badMetaData = movie.badMetaData;
        else
            badMetaData = false;
        final String youtubeTrailer;
        if ((flags & 0x10000) != 0)
            youtubeTrailer = movie.youtubeTrailer;
        else
            youtubeTrailer = null;
        // These checks see the values chosen above, not the raw arguments. identifier, category,
        // lastModificationDate and extensions are null here unless bits 0x01, 0x02, 0x800 and
        // 0x1000 are set, because they have no argument to fall back on. tmdbId, duration,
        // playback and the other optional fields are not checked.
        requireNotNull(identifier, "identifier");
        requireNotNull(category, "category");
        requireNotNull(vodName, "name");
        requireNotNull(visual, "visual");
        requireNotNull(description, "description");
        requireNotNull(lastModificationDate, "lastModificationDate");
        requireNotNull(extensions, "extensions");
        return new Movie(identifier, category, tmdbId, vodName, favoriteStatus, visibility, duration, ratingTenBased, dateValue, visual, description, lastModificationDate, extensions, playback, hasDetails, badMetaData, youtubeTrailer);
    }

    @Override
    public boolean equals(Object o) {
        final boolean result;
        if (this == o)
            result = true;
        else {
            if (!(o instanceof Movie))
                return false;
            // The first mismatching field returns false at once, so result is only assigned on
            // identity or after all seventeen fields match.
            final Movie movie = (Movie)o;
            if (!areEqual(identifier, movie.identifier))
                return false;
            if (!areEqual(category, movie.category))
                return false;
            if (!areEqual(tmdbId, movie.tmdbId))
                return false;
            if (!areEqual(name, movie.name))
                return false;
            if (!areEqual(favoriteStatus, movie.favoriteStatus))
                return false;
            if (!areEqual(visibility, movie.visibility))
                return false;
            if (!areEqual(duration, movie.duration))
                return false;
            if (!areEqual(ratingTenBased, movie.ratingTenBased))
                return false;
            if (!areEqual(releaseDate, movie.releaseDate))
                return false;
            if (!areEqual(visual, movie.visual))
                return false;
            if (!areEqual(description, movie.description))
                return false;
            if (!areEqual(lastModificationDate, movie.lastModificationDate))
                return false;
            if (!areEqual(extensions, movie.extensions))
                return false;
            if (!areEqual(playback, movie.playback))
                return false;
            // The two booleans are primitives and are compared with != instead of areEqual.
            if (hasDetails != movie.hasDetails)
                return false;
            if (badMetaData != movie.badMetaData)
                return false;
            if (!areEqual(youtubeTrailer, movie.youtubeTrailer))
                return false;
            result = true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Folds the first nine fields with multiplier 31, and fields that may be null contribute
        // 0. The trailing *31 prepares for adding visual's hash on the next line. Integer overflow
        // wraps silently, as usual for Java hashes.
        int head = ((((((((identifier.hashCode() * 31 + category.hashCode()) * 31 + (tmdbId != null ? tmdbId.hashCode() : 0)) * 31 + name.hashCode()) * 31 + (favoriteStatus != null ? favoriteStatus.hashCode() : 0)) * 31 + (visibility != null ? visibility.hashCode() : 0)) * 31 + (duration != null ? duration.hashCode() : 0)) * 31 + (ratingTenBased != null ? ratingTenBased.hashCode() : 0)) * 31 + (releaseDate != null ? releaseDate.hashCode() : 0)) * 31;
        final int visualHash = visual.hashCode();
        int middle = (((((head + visualHash) * 31 + description.hashCode()) * 31 + lastModificationDate.hashCode()) * 31 + extensions.hashCode()) * 31 + (playback != null ? playback.hashCode() : 0)) * 31;
        // A boolean adds 1 for true and 0 for false. For example, middle 62 with hasDetails true
        // gives 63. With badMetaData false, 63*31+0 = 1953, which is then multiplied by 31 before
        // the trailer hash is added.
        final int withDetails = middle + (hasDetails ? 1 : 0);
        return (withDetails * 31 + (badMetaData ? 1 : 0)) * 31 + (youtubeTrailer != null ? youtubeTrailer.hashCode() : 0);
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as the text null, so no null checks are needed
        // here.
        return "Movie(identifier=" + identifier +
            ", category=" + category +
            ", tmdbId=" + tmdbId +
            ", name=" + name +
            ", favoriteStatus=" + favoriteStatus +
            ", visibility=" + visibility +
            ", duration=" + duration +
            ", ratingTenBased=" + ratingTenBased +
            ", releaseDate=" + releaseDate +
            ", visual=" + visual +
            ", description=" + description +
            ", lastModificationDate=" + lastModificationDate +
            ", extensions=" + extensions +
            ", playback=" + playback +
            ", hasDetails=" + hasDetails +
            ", badMetaData=" + badMetaData +
            ", youtubeTrailer=" + youtubeTrailer + ")";
    }

    @Override
    public Identifier getIdentifier() {
        return identifier;
    }

    @Override
    public Playback getPlayback() {
        return playback;
    }

    @Override
    public Visual getVisual() {
        return visual;
    }

    @Override
    public boolean hasDetails() {
        return hasDetails;
    }

    @Override
    public Double getRatingTenBased() {
        return ratingTenBased;
    }

    /**
     * Callers get the same List object this Movie holds.
     */
    @Override
    public List getExtensions() {
        return extensions;
    }

    @Override
    public Long getTmdbId() {
        return tmdbId;
    }

    @Override
    public Description getDescription() {
        return description;
    }

    @Override
    public VodName getName() {
        return name;
    }

    @Override
    public Visibility getVisibility() {
        return visibility;
    }

    @Override
    public LocalDate getReleaseDate() {
        return releaseDate;
    }

    @Override
    public boolean isBadMetaData() {
        return badMetaData;
    }

    @Override
    public Identifier getCategory() {
        return category;
    }

    @Override
    public FavoriteStatus getFavoriteStatus() {
        return favoriteStatus;
    }

    @Override
    public Duration getDuration() {
        return duration;
    }

    @Override
    public Instant getLastModificationDate() {
        return lastModificationDate;
    }

    /**
     * Null when the movie was built with null, including from copy with bit 0x10000 clear.
     */
    @Override
    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }
}
