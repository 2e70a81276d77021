package app.refresh;

/** What the refresh scheduler is asked to refresh: a playlist ({@link RefreshPlaylistCommand}) or an EPG source ({@link RefreshEpgCommand}). */
public interface RefreshCommand {
}
