package app.movie;

/** A group of channels in the live-TV list: a provider Category, a SystemGroup or a UserGroup. */
public interface Group {
}
