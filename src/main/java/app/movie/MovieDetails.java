package app.movie;

import datetime.DateTime;
import datetime.DateValue;
import time.Duration;

public interface MovieDetails {
    Identifier getIdentifier();
    Long getTmdbId();
    Description getDescription();
    VodName getName();
    Visibility getVisibility();
    DateValue getReleaseDate();
    boolean isBadMetaData();
    Identifier getCategory();
    FavoriteStatus getFavoriteStatus();
    Duration getDuration();
    DateTime getLastModificationDate();
    String getYoutubeTrailer();
    boolean hasDetails();
    Visual getVisual();
    Double getRatingTenBased();
}
