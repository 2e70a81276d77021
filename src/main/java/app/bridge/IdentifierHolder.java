/*
 * Copies a ValueSource's value into identifier once at construction.
 */
package app.bridge;

public final class IdentifierHolder {
    public final String identifier;

    public IdentifierHolder(ValueSource valueSource) {
        this.identifier = valueSource.value;
    }
}
