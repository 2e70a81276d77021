package app.movie;

/** How a playlist account is tied to a cloud-sync user: LinkedToAccount, or not linked. */
public interface AccountLink {
}
