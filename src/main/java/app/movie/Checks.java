package app.movie;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * The checks the compiled Kotlin code runs (null checks, equality, Result unwrapping) under one
 * project name, plus a few small helpers shared by the app (dp lengths, pairs).
 */
public final class Checks {
    /** No continuation waits: a freed flow slot hands this back. */
    public static final Continuation[] EMPTY_CONTINUATIONS = new Continuation[0];

    private Checks() {
    }

    // Equality, null-safe (Kotlin ==).

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean matches(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    // A non-null parameter received null.

    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }

    public static void checkParam(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void requireNonNullParam(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void requireNotNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void r(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkNotNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    // A platform call that must not give null gave null.

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    // A value the code asserts non-null (Kotlin !!, or a cast to a non-null type).

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void requireNonNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void reportFailure(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullWithMessage(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void checkTypeBinding(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    // A lateinit property read before it was set.

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwError(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    // kotlin.Result: rethrow a failure handed to a continuation, or box a throwable as one.

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void ensureSuccess(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static java.io.Serializable x(Throwable exception) {
        return (java.io.Serializable) ResultKt.createFailure(exception);
    }

    public static Object wrap(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    // Small app helpers.

    /** The identifier stored under an internal id "<playlistId>#<value>"; a malformed id throws. */
    public static PlaylistIdentifier parseIdentifier(String internalId) {
        return IdentifiersKt.parseInternalId(internalId);
    }

    public static <A, B> Pair<A, B> pair(A first, B second) {
        return new Pair<>(first, second);
    }

    /** A length of {@code value} dp. */
    public static Dimension dp(int value) {
        return new Dimension(value);
    }

    public static Dimension dim(int value) {
        return new Dimension(value);
    }

    public static Dimension toDimension(int value) {
        return new Dimension(value);
    }

    public static Dimension dimenRes(int value) {
        return new Dimension(value);
    }

    public static Dimension scale(int value) {
        return new Dimension(value);
    }

    // Realm rows to the domain model (RealmMappers.kt), for callers that use the static form.

    /** The key a row of {@code identifier} is stored under, "<playlistId>#<value>". */
    public static String toInternalId(Identifier identifier) {
        return IdentifiersKt.toInternalId(identifier);
    }

    public static String asKey(Identifier identifier) {
        return IdentifiersKt.toInternalId(identifier);
    }

    public static Epg toEpg(fr.selleren.realmdb.tables.RealmEpg epg) {
        return RealmMappersKt.toEpg(epg);
    }

    public static Channel toChannel(fr.selleren.realmdb.tables.RealmChannel channel, fr.selleren.realmdb.tables.RealmChannelUserData userData, Epg currentEpg) {
        return RealmMappersKt.toChannel(channel, userData, currentEpg);
    }

    public static Movie toMovie(fr.selleren.realmdb.tables.RealmMovie movie, fr.selleren.realmdb.tables.RealmMovieUserData userData, fr.selleren.realmdb.tables.RealmMovieDetails details) {
        return RealmMappersKt.toMovie(movie, userData, details);
    }

    public static Episode toEpisode(fr.selleren.realmdb.tables.RealmEpisode episode, Identifier series, fr.selleren.realmdb.tables.RealmEpisodeUserData userData) {
        return RealmMappersKt.toEpisode(episode, series, userData);
    }
}
