/*
 * Protobuf lite message holding an integer version as field 1 and a byte-string key value as field
 * 2. One shared default instance is built and registered when the class loads, and builders,
 * parsing and message info all start from it. The protobuf runtime drives the class through
 * dynamicMethod, which supplies fresh instances, the builder, the field layout, the lazily created
 * parser and the initialized flag. The two static helpers write straight into the message they are
 * given.
 */
package app.keyset;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;
import com.google.crypto.tink.shaded.protobuf.b0_2;
import com.google.crypto.tink.shaded.protobuf.k_2;
import java.util.Objects;

public final class VersionedKeyValue extends GeneratedMessageLite {
    private static final VersionedKeyValue DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Volatile so a parser published by one thread is seen fully built by others in the
     * double-checked lookup below.
     */
    private static volatile Parser PARSER;
    private ByteString keyValue_;
    private int version_;

    static {
        VersionedKeyValue versionedKeyValue = new VersionedKeyValue();
        DEFAULT_INSTANCE = versionedKeyValue;
        // Registration lets the runtime look up the default instance by class before any message
        // is parsed.
        GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue.class, versionedKeyValue);
    }

    public VersionedKeyValue() {
        // A fresh message reads back an empty byte string for its key value, not null.
        this.keyValue_ = ByteString.EMPTY;
    }

    public static void setKeyValue(VersionedKeyValue versionedKeyValue, k_2 keyValue) {
        // Only the target message is null-checked, and the value is stored as given.
        Objects.requireNonNull(versionedKeyValue);
        versionedKeyValue.keyValue_ = keyValue;
    }

    public static void clearVersion(VersionedKeyValue versionedKeyValue) {
        // Zero matches the version a newly constructed message holds.
        versionedKeyValue.version_ = 0;
    }

    public static VersionedKeyValueBuilder newBuilder() {
        // createBuilder reaches dynamicMethod with NEW_BUILDER, which returns a
        // VersionedKeyValueBuilder, so this cast holds.
        return (VersionedKeyValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedKeyValue parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The default instance serves as the prototype for parsing, and malformed bytes raise
        // InvalidProtocolBufferException.
        return (VersionedKeyValue)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedKeyValue();
            case NEW_BUILDER:
                return new VersionedKeyValueBuilder();
            case BUILD_MESSAGE_INFO: {
                // Names are listed in field-number order, version_ for field 1 and then keyValue_
                // for field 2.
                Object[] fieldNames = {"version_", "keyValue_"};
                return new RawMessageInfo(VersionedKeyValue.DEFAULT_INSTANCE, "", fieldNames);
            }
            case GET_DEFAULT_INSTANCE:
                return VersionedKeyValue.DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Lazily creates the shared parser.
                Parser parser = PARSER;
                if(parser == null) {
                    synchronized(VersionedKeyValue.class) {
                        parser = PARSER;
                        if(parser == null) {
                            parser = new b0_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returning 1 marks every instance as initialized, since nothing is checked before
                // build or parse succeeds.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // The flag is fixed at 1, so there is nothing to store.
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static VersionedKeyValue getDefaultInstance() {
        return VersionedKeyValue.DEFAULT_INSTANCE;
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }
}
