/*
 * Immutable series record implementing MovieDetails. It holds identity, a category reference,
 * optional external id and metadata, user flags, visual, description, a modification instant and
 * an episode list. The interface accessors return the stored fields, and equals and hashCode cover
 * all sixteen fields. copy builds a variant from a bit mask in which only the metadata, visual,
 * description and episodes can be replaced by arguments.
 */
package app.movie;

import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDate;
import java.util.List;
import kotlin.time.Duration;

public final class Series implements MovieDetails {
    public final Identifier identifier;

    public final boolean hasDetails;

    /**
     * An Identifier pointing at a category, not a Category object.
     */
    public final Identifier category;

    /**
     * Boxed, so null stands for no value; hashCode maps null to 0.
     */
    public final Long tmdbId;

    public final VodName name;

    public final FavoriteStatus favoriteStatus;

    /**
     * favoriteStatus and visibility are nullable and cannot be passed to copy, so a clear bit 32
     * or 64 resets them to null.
     */
    public final Visibility visibility;

    /**
     * Nullable Duration; hashCode maps null to 0.
     */
    public final Duration duration;

    /**
     * Boxed Double, nullable like tmdbId. The class sets no range on it.
     */
    public final Double ratingTenBased;

    public final LocalDate releaseDate;

    public final Visual visual;

    public final Description description;

    /**
     * Dereferenced by hashCode and required by copy, like identifier, category, name, visual,
     * description and episodes.
     */
    public final Instant lastModificationDate;

    /**
     * Optional string. copy cannot replace it and resets it to null unless bit 8192 is set.
     */
    public final String youtubeTrailer;

    public final boolean badMetaData;

    /**
     * Raw List of episodes, stored as given without copying.
     */
    public final List episodes;

    /**
     * Assigns all sixteen fields with no checks. copy is where the required fields are enforced.
     */
    public Series(final Identifier identifier, final boolean hasDetails, final Identifier category, final Long tmdbId, final VodName name, final FavoriteStatus favoriteStatus, final Visibility visibility, final Duration duration, final Double ratingTenBased, final LocalDate releaseDate, final Visual visual, final Description description, final Instant lastModificationDate, final String youtubeTrailer, final boolean badMetaData, final List episodes) {
        this.identifier = identifier;
        this.hasDetails = hasDetails;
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
        this.youtubeTrailer = youtubeTrailer;
        this.badMetaData = badMetaData;
        this.episodes = episodes;
    }

    @Override
    public boolean equals(Object _other) {
        if (this == _other) return true;
        if (!(_other instanceof Series)) return false;
        final Series _0 = (Series) _other;
        if (!Checks.equal(this.identifier, _0.identifier)) return false;
        // Primitive booleans are compared with !=; object fields go through Checks.equal.
        if (this.hasDetails != _0.hasDetails) return false;
        if (!Checks.equal(this.category, _0.category)) return false;
        if (!Checks.equal(this.tmdbId, _0.tmdbId)) return false;
        if (!Checks.equal(this.name, _0.name)) return false;
        if (!Checks.equal(this.favoriteStatus, _0.favoriteStatus)) return false;
        if (!Checks.equal(this.visibility, _0.visibility)) return false;
        if (!Checks.equal(this.duration, _0.duration)) return false;
        if (!Checks.equal(this.ratingTenBased, _0.ratingTenBased)) return false;
        if (!Checks.equal(this.releaseDate, _0.releaseDate)) return false;
        if (!Checks.equal(this.visual, _0.visual)) return false;
        if (!Checks.equal(this.description, _0.description)) return false;
        if (!Checks.equal(this.lastModificationDate, _0.lastModificationDate)) return false;
        if (!Checks.equal(this.youtubeTrailer, _0.youtubeTrailer)) return false;
        if (this.badMetaData != _0.badMetaData) return false;
        if (!Checks.equal(this.episodes, _0.episodes)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int _hash = 0;
        // Standard 31-multiplier chain in field order. Nullable fields add 0 when null, while
        // identifier, category, name, visual, description, lastModificationDate and episodes are
        // dereferenced directly.
        _hash = _hash * 31 + this.identifier.hashCode();
        _hash = _hash * 31 + (this.hasDetails ? 1 : 0);
        _hash = _hash * 31 + this.category.hashCode();
        _hash = _hash * 31 + (this.tmdbId == null ? 0 : this.tmdbId.hashCode());
        _hash = _hash * 31 + this.name.hashCode();
        _hash = _hash * 31 + (this.favoriteStatus == null ? 0 : this.favoriteStatus.hashCode());
        _hash = _hash * 31 + (this.visibility == null ? 0 : this.visibility.hashCode());
        _hash = _hash * 31 + (this.duration == null ? 0 : this.duration.hashCode());
        _hash = _hash * 31 + (this.ratingTenBased == null ? 0 : this.ratingTenBased.hashCode());
        _hash = _hash * 31 + (this.releaseDate == null ? 0 : this.releaseDate.hashCode());
        _hash = _hash * 31 + this.visual.hashCode();
        _hash = _hash * 31 + this.description.hashCode();
        _hash = _hash * 31 + this.lastModificationDate.hashCode();
        _hash = _hash * 31 + (this.youtubeTrailer == null ? 0 : this.youtubeTrailer.hashCode());
        _hash = _hash * 31 + (this.badMetaData ? 1 : 0);
        _hash = _hash * 31 + this.episodes.hashCode();
        return _hash;
    }

    @Override
    public String toString() {
        return "Series(identifier=" + this.identifier + ", hasDetails=" + this.hasDetails + ", category=" + this.category + ", tmdbId=" + this.tmdbId + ", name=" + this.name + ", favoriteStatus=" + this.favoriteStatus + ", visibility=" + this.visibility + ", duration=" + this.duration + ", ratingTenBased=" + this.ratingTenBased + ", releaseDate=" + this.releaseDate + ", visual=" + this.visual + ", description=" + this.description + ", lastModificationDate=" + this.lastModificationDate + ", youtubeTrailer=" + this.youtubeTrailer + ", badMetaData=" + this.badMetaData + ", episodes=" + this.episodes + ")";
    }

    /**
     * The MovieDetails accessors below return the stored fields directly.
     */
    @Override
    public Identifier getIdentifier() {
        return this.identifier;
    }

    @Override
    public Visual getVisual() {
        return this.visual;
    }

    @Override
    public boolean hasDetails() {
        return this.hasDetails;
    }

    @Override
    public Double getRatingTenBased() {
        return this.ratingTenBased;
    }

    /**
     * Returns the boxed field, so null is passed through to callers rather than unboxed.
     */
    @Override
    public Long getTmdbId() {
        return tmdbId;
    }

    @Override
    public LocalDate getReleaseDate() {
        return this.releaseDate;
    }

    @Override
    public boolean isBadMetaData() {
        return this.badMetaData;
    }

    @Override
    public Identifier getCategory() {
        return this.category;
    }

    @Override
    public FavoriteStatus getFavoriteStatus() {
        return this.favoriteStatus;
    }

    @Override
    public Duration getDuration() {
        return this.duration;
    }

    @Override
    public Instant getLastModificationDate() {
        return this.lastModificationDate;
    }

    @Override
    public String getYoutubeTrailer() {
        return this.youtubeTrailer;
    }

    @Override
    public VodName getName() {
        return this.name;
    }

    @Override
    public Visibility getVisibility() {
        return this.visibility;
    }

    @Override
    public Description getDescription() {
        return this.description;
    }

    // A set bit in _mask keeps the original's value; fields that cannot be passed are otherwise reset to null or false.
    public static Series copy(final Series original, final Long tmdbId_, final VodName name_, final Duration duration_, final Double ratingTenBased_, final LocalDate releaseDate_, final Visual visual_, final Description description_, final List episodes_, int _mask) {
        // Bits by field: 1 identifier, 2 hasDetails, 4 category, 8 tmdbId, 16 name, 32
        // favoriteStatus, 64 visibility, 128 duration, 256 ratingTenBased, 512 releaseDate, 1024
        // visual, 2048 description, 4096 lastModificationDate, 8192 youtubeTrailer, 16384
        // badMetaData, 32768 episodes. Example: mask 65535 keeps everything, and 62463 (65535
        // minus 1024 and 2048) keeps all but visual and description, which come from visual_ and
        // description_.
        final Identifier identifier = (_mask & 1) != 0 ? original.identifier : null;
        // When its bit is clear, hasDetails falls back to false, and so does badMetaData at bit
        // 16384. Clearing either bit therefore turns the flag off instead of leaving it unchanged.
        final boolean hasDetails = (_mask & 2) != 0 ? original.hasDetails : false;
        final Identifier category_ = (_mask & 4) != 0 ? original.category : null;
        final Long tmdbId = (_mask & 8) != 0 ? original.tmdbId : tmdbId_;
        final VodName name = (_mask & 16) != 0 ? original.name : name_;
        final FavoriteStatus favoriteStatus_ = (_mask & 32) != 0 ? original.favoriteStatus : null;
        final Visibility visibility_ = (_mask & 64) != 0 ? original.visibility : null;
        final Duration duration = (_mask & 128) != 0 ? original.duration : duration_;
        final Double ratingTenBased = (_mask & 256) != 0 ? original.ratingTenBased : ratingTenBased_;
        final LocalDate releaseDate = (_mask & 512) != 0 ? original.releaseDate : releaseDate_;
        final Visual visual = (_mask & 1024) != 0 ? original.visual : visual_;
        final Description description = (_mask & 2048) != 0 ? original.description : description_;
        final Instant lastModificationDate_ = (_mask & 4096) != 0 ? original.lastModificationDate : null;
        final String youtubeTrailer_ = (_mask & 8192) != 0 ? original.youtubeTrailer : null;
        final boolean badMetaData_ = (_mask & 16384) != 0 ? original.badMetaData : false;
        // Example: to replace only episodes, pass mask 32767 (65535 minus 32768); the other passed
        // arguments are then ignored.
        final List episodes = (_mask & 32768) != 0 ? original.episodes : episodes_;
        // These seven checks cover exactly the fields hashCode dereferences. They run after
        // masking, so clearing bit 1, 4 or 4096 sends null into them. So does passing null for
        // name_, visual_, description_ or episodes_ with that field's bit clear.
        Checks.checkNotNull(identifier, "identifier");
        Checks.checkNotNull(category_, "category");
        Checks.checkNotNull(name, "name");
        Checks.checkNotNull(visual, "visual");
        Checks.checkNotNull(description, "description");
        Checks.checkNotNull(lastModificationDate_, "lastModificationDate");
        Checks.checkNotNull(episodes, "episodes");
        return new Series(identifier, hasDetails, category_, tmdbId, name, favoriteStatus_, visibility_, duration, ratingTenBased, releaseDate, visual, description, lastModificationDate_, youtubeTrailer_, badMetaData_, episodes);
    }
}
