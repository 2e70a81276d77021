package app.text;

/** String steps shared by generated {@code toString} methods. */
public final class StringHelper {
    private StringHelper() {
    }

    /** Appends {@code value} then {@code suffix} to {@code builder} and returns the text. */
    public static String appendIntAndSuffix(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
