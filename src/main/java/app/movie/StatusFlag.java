package app.movie;

/** A dated on/off user flag of an item (FavoriteStatus, Visibility), applied as a catalogue change. */
public interface StatusFlag extends CatalogChange {
}
