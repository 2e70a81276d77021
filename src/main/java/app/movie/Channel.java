/*
 * Immutable live channel implementing MovieSource. It holds identity, a category list, number, add
 * date, name, replay duration, logo, epgId, the current Epg entry, user flags, playback and
 * extensions. Replay wraps a Channel and reads its identifier and extensions. copy builds a
 * variant driven by a bit mask, and equals, hashCode and toString cover all thirteen fields.
 */
package app.movie;

import kotlinx.datetime.Instant;
import java.util.List;
import kotlin.time.Duration;

public final class Channel implements MovieSource {
    public final Identifier identifier;

    /**
     * Raw List; this class does not fix its element type.
     */
    public final List categories;

    public final int num;

    public final Instant addDate;

    public final String name;

    public final Duration replay;

    public final String logo;

    public final String epgId;

    public final Epg currentEpg;

    public final Visibility visibility;

    public final FavoriteStatus favoriteStatus;

    public final Playback playback;

    public final List extensions;

    /**
     * Stores every argument as given, with no null checks. copy is the path that checks
     * identifier, categories, addDate, name and extensions.
     */
    public Channel(final Identifier identifier, final List categories, final int num, final Instant addDate, final String name, final Duration replay, final String logo, final String epgId, final Epg currentEpg, final Visibility visibility, final FavoriteStatus favoriteStatus, final Playback playback, final List extensions) {
        this.identifier = identifier;
        this.categories = categories;
        this.num = num;
        this.addDate = addDate;
        this.name = name;
        this.replay = replay;
        this.logo = logo;
        this.epgId = epgId;
        this.currentEpg = currentEpg;
        this.visibility = visibility;
        this.favoriteStatus = favoriteStatus;
        this.playback = playback;
        this.extensions = extensions;
    }

    @Override public boolean equals(Object _other) {
        if (this == _other) return true;
        if (!(_other instanceof Channel)) return false;
        final Channel _0 = (Channel) _other;
        if (!Checks.equal(this.identifier, _0.identifier)) return false;
        if (!Checks.equal(this.categories, _0.categories)) return false;
        if (this.num != _0.num) return false;
        if (!Checks.equal(this.addDate, _0.addDate)) return false;
        if (!Checks.equal(this.name, _0.name)) return false;
        if (!Checks.equal(this.replay, _0.replay)) return false;
        if (!Checks.equal(this.logo, _0.logo)) return false;
        if (!Checks.equal(this.epgId, _0.epgId)) return false;
        if (!Checks.equal(this.currentEpg, _0.currentEpg)) return false;
        if (!Checks.equal(this.visibility, _0.visibility)) return false;
        if (!Checks.equal(this.favoriteStatus, _0.favoriteStatus)) return false;
        if (!Checks.equal(this.playback, _0.playback)) return false;
        if (!Checks.equal(this.extensions, _0.extensions)) return false;
        return true;
    }

    @Override public int hashCode() {
        int _hash = 0;
        _hash = _hash * 31 + this.identifier.hashCode();
        // Lines that fold two fields at once equal the usual chain: (categories + h*31)*31 + num
        // is h = h*31 + categories followed by h = h*31 + num. name and replay are folded the same
        // way across this line and the next.
        _hash = (this.categories.hashCode() + _hash * 31) * 31 + this.num;
        _hash = _hash * 31 + this.addDate.hashCode();
        _hash = (this.name.hashCode() + _hash * 31) * 31;
        _hash = _hash + this.replay.hashCode();
        // logo through playback hash null to 0. identifier, categories, addDate, name, replay and
        // extensions are dereferenced directly.
        _hash = _hash * 31 + (this.logo == null ? 0 : this.logo.hashCode());
        _hash = _hash * 31 + (this.epgId == null ? 0 : this.epgId.hashCode());
        _hash = _hash * 31 + (this.currentEpg == null ? 0 : this.currentEpg.hashCode());
        _hash = _hash * 31 + (this.visibility == null ? 0 : this.visibility.hashCode());
        _hash = _hash * 31 + (this.favoriteStatus == null ? 0 : this.favoriteStatus.hashCode());
        _hash = _hash * 31 + (this.playback == null ? 0 : this.playback.hashCode());
        _hash = _hash * 31 + this.extensions.hashCode();
        return _hash;
    }

    @Override public String toString() {
        // String.valueOf turns replay into text before concatenation and yields "null" for a null
        // reference.
        final String replay = String.valueOf(this.replay);
        return "Channel(identifier=" + this.identifier + ", categories=" + this.categories + ", num=" + this.num + ", addDate=" + this.addDate + ", name=" + this.name + ", replay=" + replay + ", logo=" + this.logo + ", epgId=" + this.epgId + ", currentEpg=" + this.currentEpg + ", visibility=" + this.visibility + ", favoriteStatus=" + this.favoriteStatus + ", playback=" + this.playback + ", extensions=" + this.extensions + ")";
    }

    /**
     * These MovieSource accessors return the stored fields directly.
     */
    @Override public Identifier getIdentifier() {
        return this.identifier;
    }

    @Override public Playback getPlayback() {
        return this.playback;
    }

    // A set bit in _mask keeps the original's value; fields other than name and replay are otherwise reset to null or 0.
    public static Channel copy(final Channel original, final String name_, final Duration replay_, int _mask) {
        // Bits by field: 1 identifier, 2 categories, 4 num, 8 addDate, 16 name, 32 replay, 64
        // logo, 128 epgId, 256 currentEpg, 512 visibility, 1024 favoriteStatus, 2048 playback,
        // 4096 extensions. Example: mask 8143 (8191 minus 16 and 32) keeps everything except name
        // and replay, which then come from name_ and replay_.
        final Identifier identifier = (_mask & 1) != 0 ? original.identifier : null;
        final List categories = (_mask & 2) != 0 ? original.categories : null;
        final int num = (_mask & 4) != 0 ? original.num : 0;
        final Instant addDate = (_mask & 8) != 0 ? original.addDate : null;
        final String name = (_mask & 16) != 0 ? original.name : name_;
        final Duration replay = (_mask & 32) != 0 ? original.replay : replay_;
        final String logo = (_mask & 64) != 0 ? original.logo : null;
        final String epgId = (_mask & 128) != 0 ? original.epgId : null;
        final Epg currentEpg = (_mask & 256) != 0 ? original.currentEpg : null;
        final Visibility visibility = (_mask & 512) != 0 ? original.visibility : null;
        final FavoriteStatus favoriteStatus = (_mask & 1024) != 0 ? original.favoriteStatus : null;
        final Playback playback = (_mask & 2048) != 0 ? original.playback : null;
        final List extensions = (_mask & 4096) != 0 ? original.extensions : null;
        // These checks run after masking. A cleared bit 1, 2, 8 or 4096, or a null name_ with bit
        // 16 cleared, sends null into them. replay, logo and the other optional fields are not
        // checked.
        Checks.checkNotNull(identifier, "identifier");
        Checks.checkNotNull(categories, "categories");
        Checks.checkNotNull(addDate, "addDate");
        Checks.checkNotNull(name, "name");
        Checks.checkNotNull(extensions, "extensions");
        return new Channel(identifier, categories, num, addDate, name, replay, logo, epgId, currentEpg, visibility, favoriteStatus, playback, extensions);
    }

    @Override public List getExtensions() {
        return this.extensions;
    }
}
