/*
 * Immutable record of eight EpgSource fields: id, name, HttpUrl, history, last refresh Instant,
 * refresh interval, playlist id and offset. copy builds a changed instance by picking each field
 * either from an existing source or from a parameter according to a bitmask. equals, hashCode and
 * toString all walk the eight fields in declaration order.
 */
package app.movie;

import kotlinx.datetime.Instant;
import okhttp3.HttpUrl;
import kotlin.time.Duration;

public final class EpgSource {
   public final String id;
   public final String name;
   public final HttpUrl url;
   public final Duration history;
   public final Instant lastRefreshDate;
   public final Duration refreshInterval;
   public final String playlistId;
   public final Duration offset;

   public EpgSource(String id, String name, HttpUrl url, Duration history, Instant lastRefreshDate, Duration refreshInterval, String playlistId, Duration offset) {
      this.id = id;
      this.name = name;
      this.url = url;
      this.history = history;
      this.lastRefreshDate = lastRefreshDate;
      this.refreshInterval = refreshInterval;
      this.playlistId = playlistId;
      this.offset = offset;
   }

   // Each bit of mask keeps the matching field of source instead of the given value.
   public static EpgSource copy(EpgSource source, String newName, HttpUrl newUrl, Duration newHistory, Instant newLastRefreshDate, Duration newRefreshInterval, Duration newOffset, int mask) {
      // Bit values are 1 id, 2 name, 4 url, 8 history, 16 lastRefreshDate, 32 refreshInterval, 64
      // playlistId and 128 offset, so 255 keeps everything; id and playlistId have no replacement
      // parameter, so with bit 1 or bit 64 clear they become null.
      String id = (mask & 1) != 0 ? source.id : null;
      // For example, mask 253 (255 with bit 2 clear) copies every field from source except name,
      // which comes from newName.
      String name = (mask & 2) != 0 ? source.name : newName;
      HttpUrl url = (mask & 4) != 0 ? source.url : newUrl;
      Duration history = (mask & 8) != 0 ? source.history : newHistory;
      Instant lastRefreshDate = (mask & 16) != 0 ? source.lastRefreshDate : newLastRefreshDate;
      Duration refreshInterval = (mask & 32) != 0 ? source.refreshInterval : newRefreshInterval;
      String playlistId = (mask & 64) != 0 ? source.playlistId : null;
      Duration offset = (mask & 128) != 0 ? source.offset : newOffset;
      // Checks.r runs only on id, name, url and lastRefreshDate, and only after all eight values
      // have been chosen.
      Checks.r(id, "id");
      Checks.r(name, "name");
      Checks.r(url, "url");
      Checks.r(lastRefreshDate, "lastRefreshDate");
      return new EpgSource(id, name, url, history, lastRefreshDate, refreshInterval, playlistId, offset);
   }

   @Override
   public final int hashCode() {
      // Each field folds in as hash * 31 + field hash; only playlistId is null-guarded and counted
      // as 0, so the other seven are dereferenced directly.
      var hash = (((((((id.hashCode() * 31 + name.hashCode()) * 31 + url.hashCode()) * 31 + history.hashCode()) * 31 + lastRefreshDate.hashCode()) * 31 + refreshInterval.hashCode()) * 31 + (playlistId == null ? 0 : playlistId.hashCode())) * 31 + offset.hashCode());
      return hash;
   }

   public final String getId() {
      return id;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EpgSource)) {
         return false;
      } else {
         EpgSource that = (EpgSource) other;
         // Fields are compared in declaration order, and the first one failing Checks.a ends the
         // comparison with false.
         if (!Checks.a(id, that.id)) {
            return false;
         } else if (!Checks.a(name, that.name)) {
            return false;
         } else if (!Checks.a(url, that.url)) {
            return false;
         } else if (!Checks.a(history, that.history)) {
            return false;
         } else if (!Checks.a(lastRefreshDate, that.lastRefreshDate)) {
            return false;
         } else if (!Checks.a(refreshInterval, that.refreshInterval)) {
            return false;
         } else if (!Checks.a(playlistId, that.playlistId)) {
            return false;
         } else {
            return Checks.a(offset, that.offset);
         }
      }
   }

   @Override
   public final String toString() {
      var text = "EpgSource(id=" + id + ", name=" + name + ", url=" + url + ", history=" + history + ", lastRefreshDate=" + lastRefreshDate + ", refreshInterval=" + refreshInterval + ", playlistId=" + playlistId + ", offset=" + offset + ")";
      return text;
   }
}
