package app.types;

import j$.util.Objects;

import java.lang.reflect.Type;

import reflect.TypeUtils;

public class TypeToken<T> {
    public final Class rawType;

    /** The normalized form of type. */
    public final Type type;

    /** Hash code of {@link #type}, computed once in the constructor. */
    public final int hash;

    public TypeToken (Type type) {
        this.rawType = TypeUtils.rawTypeOf(this.type = TypeUtils.normalize((Type) Objects.requireNonNull(type)));
        hash = this.type.hashCode();
    }

    /**
     * Returns true if this type token represents the same type as {@code o}.
     */
    @Override public final boolean equals (Object o) {
        return o instanceof TypeToken<?> && TypeUtils.typesEqual(type, ((TypeToken<?>) o).type);
    }

    @Override public final int hashCode () {
        return hash;
    }

    @Override public final String toString () {
        return TypeUtils.typeToString(type);
    }
}
