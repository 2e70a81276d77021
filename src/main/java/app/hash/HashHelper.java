package app.hash;

/** Hash steps shared by generated {@code hashCode} methods. */
public final class HashHelper {
    private HashHelper() {
    }

    /** Adds the hash of {@code value} to {@code seed}, then multiplies by {@code multiplier}. */
    public static int hashStringWithSeed(String value, int seed, int multiplier) {
        return (seed + value.hashCode()) * multiplier;
    }
}
