package app.movie;

import hi.d_2;
import qi.s;
import wh.b_2;

public final class EpgSource {
   public final String id;
   public final String name;
   public final s url;
   public final long history;
   public final d_2 lastRefreshDate;
   public final long refreshInterval;
   public final String playlistId;
   public final long offset;

   public EpgSource(String id, String name, s url, long history, d_2 lastRefreshDate, long refreshInterval, String playlistId, long offset) {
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
   public static EpgSource copy(EpgSource source, String newName, s newUrl, long newHistory, d_2 newLastRefreshDate, long newRefreshInterval, long newOffset, int mask) {
      String id = (mask & 1) != 0 ? source.id : null;
      String name = (mask & 2) != 0 ? source.name : newName;
      s url = (mask & 4) != 0 ? source.url : newUrl;
      long history = (mask & 8) != 0 ? source.history : newHistory;
      d_2 lastRefreshDate = (mask & 16) != 0 ? source.lastRefreshDate : newLastRefreshDate;
      long refreshInterval = (mask & 32) != 0 ? source.refreshInterval : newRefreshInterval;
      String playlistId = (mask & 64) != 0 ? source.playlistId : null;
      long offset = (mask & 128) != 0 ? source.offset : newOffset;
      Checks.r(id, "id");
      Checks.r(name, "name");
      Checks.r(url, "url");
      Checks.r(lastRefreshDate, "lastRefreshDate");
      return new EpgSource(id, name, url, history, lastRefreshDate, refreshInterval, playlistId, offset);
   }

   @Override
   public final int hashCode() {
      var hash = (((((((id.hashCode() * 31 + name.hashCode()) * 31 + url.hashCode()) * 31 + b_2.m(history)) * 31 + lastRefreshDate.hashCode()) * 31 + b_2.m(refreshInterval)) * 31 + (playlistId == null ? 0 : playlistId.hashCode())) * 31 + b_2.m(offset));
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
         if (!Checks.a(id, that.id)) {
            return false;
         } else if (!Checks.a(name, that.name)) {
            return false;
         } else if (!Checks.a(url, that.url)) {
            return false;
         } else if (!b_2.g(history, that.history)) {
            return false;
         } else if (!Checks.a(lastRefreshDate, that.lastRefreshDate)) {
            return false;
         } else if (!b_2.g(refreshInterval, that.refreshInterval)) {
            return false;
         } else if (!Checks.a(playlistId, that.playlistId)) {
            return false;
         } else {
            return b_2.g(offset, that.offset);
         }
      }
   }

   @Override
   public final String toString() {
      var text = "EpgSource(id=" + id + ", name=" + name + ", url=" + url + ", history=" + b_2.u(history) + ", lastRefreshDate=" + lastRefreshDate + ", refreshInterval=" + b_2.u(refreshInterval) + ", playlistId=" + playlistId + ", offset=" + b_2.u(offset) + ")";
      return text;
   }
}
