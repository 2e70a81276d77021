/*
 * Converts a SettingsInput protobuf message into a SettingsOutput message, copying the version
 * and, for each input entry in order, its key text, source, timestamp and priority into a new
 * output entry. The static block looks up the UTF-8 charset once when the class initialises and
 * keeps no reference to it.
 */
package app.settings.proto;

import com.google.crypto.tink.shaded.protobuf.a0_2;

import java.nio.charset.Charset;
import java.util.List;

import messages.ConfigInput;
import messages.ConfigOutput;
import messages.ConfigSource;
import messages.ConfigTimestamp;
import messages.SettingsInput;
import messages.SettingsOutput;

/**
 * Maps a {@link SettingsInput} message to a {@link SettingsOutput} message.
 */
public abstract class SettingsProtoMapper {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        Charset.forName("UTF-8");
    }

    public static SettingsOutput convertToProto(SettingsInput settingsInput){

        a0_2 settingsOutputBuilder = SettingsOutput.newBuilder();

        // Every setter works on the message held by the builder.
        int version =settingsInput.getVersion();
        settingsOutputBuilder.f();
        SettingsOutput.setVersion((SettingsOutput) settingsOutputBuilder.b, version);

        for (ConfigInput session : (List<ConfigInput>) settingsInput.getEntriesList()) {
            a0_2 entriesBuilder = ConfigOutput.newBuilder();

            // Only the key's string value is copied, as the entry's name.
            String key= session.getKey().getValue();
            entriesBuilder.f();
            ConfigOutput.setName((ConfigOutput) entriesBuilder.b, key);
            ConfigSource source=session.getSource();
            entriesBuilder.f();
            ConfigOutput.setSource((ConfigOutput) entriesBuilder.b, source);
            ConfigTimestamp  timestamp =session.getTimestamp();
            entriesBuilder.f();
            ConfigOutput.setTimestamp((ConfigOutput) entriesBuilder.b, timestamp);
            int priority =session.getPriority();
            entriesBuilder.f();
            ConfigOutput.setPriority((ConfigOutput) entriesBuilder.b, priority);
            // Each entry is fully built before it is added, and an empty entries list yields an
            // output holding only the version.
            ConfigOutput entry = (ConfigOutput) entriesBuilder.b();
            settingsOutputBuilder.f();
            SettingsOutput.addEntries((SettingsOutput) settingsOutputBuilder.b, entry);

        }

        return (SettingsOutput) settingsOutputBuilder.b();
    }
}
