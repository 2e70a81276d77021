/*
 * Immutable episode record implementing MovieSource, so it can be passed to ContentResolver.fetch.
 * It carries its own Identifier and the series Identifier, display data, duration, episode number
 * and season, a modification Instant, rating, an extensions list and a Playback. withPlayback is
 * the only copy helper and swaps just the playback, while equals, hashCode and toString cover all
 * twelve fields in declaration order.
 */
package app.movie;

import kotlinx.datetime.Instant;
import java.util.List;
import kotlin.time.Duration;

public final class Episode implements MovieSource {
   public final Identifier identifier;
   public final Identifier series;
   public final String backdrop;
   public final Description description;
   public final Duration duration;
   public final int num;
   public final int season;
   public final Instant lastModificationDate;
   public final String title;
   public final Double rating;
   public final List extensions;
   public final Playback playback;

   public Episode(Identifier identifier, Identifier series, String backdrop, Description description, Duration duration, int num, int season, Instant lastModificationDate, String title, Double rating, List extensions, Playback playback) {
      this.identifier = identifier;
      this.series = series;
      this.backdrop = backdrop;
      this.description = description;
      this.duration = duration;
      this.num = num;
      this.season = season;
      this.lastModificationDate = lastModificationDate;
      this.title = title;
      this.rating = rating;
      this.extensions = extensions;
      this.playback = playback;
   }

   // Copy of the episode with only the playback replaced.
   public static Episode withPlayback(Episode episode, Playback newPlayback) {
      // Every field except playback is read from episode, so episode must be non-null; newPlayback
      // is not passed to Checks.r, and hashCode guards it against null.
      Identifier identifier = episode.identifier;
      Identifier series = episode.series;
      String backdrop = episode.backdrop;
      Description description = episode.description;
      Duration duration = episode.duration;
      int num = episode.num;
      int season = episode.season;
      Instant lastModificationDate = episode.lastModificationDate;
      String title = episode.title;
      Double rating = episode.rating;
      List extensions = episode.extensions;
      // The five fields given to Checks.r are exactly the ones hashCode dereferences without a
      // null guard.
      Checks.r(identifier, "identifier");
      Checks.r(series, "series");
      Checks.r(lastModificationDate, "lastModificationDate");
      Checks.r(title, "title");
      Checks.r(extensions, "extensions");
      return new Episode(identifier, series, backdrop, description, duration, num, season, lastModificationDate, title, rating, extensions, newPlayback);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Episode)) {
         return false;
      } else {
         Episode that = (Episode) other;
         // Each field is checked in declaration order: num and season with ==, the rest with
         // Checks.a, and the first mismatch returns false.
         if (!Checks.a(identifier, that.identifier)) {
            return false;
         } else if (!Checks.a(series, that.series)) {
            return false;
         } else if (!Checks.a(backdrop, that.backdrop)) {
            return false;
         } else if (!Checks.a(description, that.description)) {
            return false;
         } else if (!Checks.a(duration, that.duration)) {
            return false;
         } else if (num != that.num) {
            return false;
         } else if (season != that.season) {
            return false;
         } else if (!Checks.a(lastModificationDate, that.lastModificationDate)) {
            return false;
         } else if (!Checks.a(title, that.title)) {
            return false;
         } else if (!Checks.a(rating, that.rating)) {
            return false;
         } else if (!Checks.a(extensions, that.extensions)) {
            return false;
         } else {
            return Checks.a(playback, that.playback);
         }
      }
   }

   @Override
   public final int hashCode() {
      // A 31-multiplier fold over all twelve fields; backdrop, description, duration, rating and
      // playback count as 0 when null, while num and season add their int values directly.
      var hash = ((((((identifier.hashCode() * 31 + series.hashCode()) * 31 + (backdrop == null ? 0 : backdrop.hashCode())) * 31 + (description == null ? 0 : description.hashCode())) * 31 + (duration == null ? 0 : duration.hashCode())) * 31 + num) * 31 + season) * 31 + lastModificationDate.hashCode();
      hash = (hash * 31 + title.hashCode()) * 31 + (rating == null ? 0 : rating.hashCode());
      // extensions is a raw List, so its contribution is whatever the list's own hashCode returns.
      hash = hash * 31 + extensions.hashCode();
      return hash * 31 + (playback == null ? 0 : playback.hashCode());
   }

   /**
    * getIdentifier, getPlayback and getExtensions satisfy MovieSource by returning the stored
    * fields themselves.
    */
   @Override
   public final Identifier getIdentifier() {
      return identifier;
   }

   @Override
   public final Playback getPlayback() {
      return playback;
   }

   @Override
   public final List getExtensions() {
      return extensions;
   }

   @Override
   public final String toString() {
      // Adding a field means updating the constructor, withPlayback, equals, hashCode and this
      // toString together.
      var text = "Episode(identifier=" + identifier + ", series=" + series + ", backdrop=" + backdrop + ", description=" + description + ", duration=" + duration + ", num=" + num + ", season=" + season + ", lastModificationDate=" + lastModificationDate + ", title=" + title + ", rating=" + rating + ", extensions=" + extensions + ", playback=" + playback + ")";
      return text;
   }
}
