/*
 * Copies a ValueSource's value into token once at construction.
 */
package app.bridge;

public final class TokenHolder {
    public final String token;

    public TokenHolder(ValueSource valueSource) {
        this.token = valueSource.value;
    }
}
