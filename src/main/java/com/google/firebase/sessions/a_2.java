/*
 * Serializes an AndroidApplicationInfo through the Firebase encoders API as four named fields:
 * package name, version name, app build version and device manufacturer.
 */
package com.google.firebase.sessions;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class a_2 implements ObjectEncoder {
    /**
     * One shared instance serves every call, since encode keeps no state between calls.
     */
    public static final a_2 a = new a_2();
    /**
     * The text in each descriptor is the field name written to the output, so changing it changes
     * the encoded form.
     */
    public static final FieldDescriptor b = FieldDescriptor.of("packageName");
    public static final FieldDescriptor c = FieldDescriptor.of("versionName");
    public static final FieldDescriptor d = FieldDescriptor.of("appBuildVersion");
    public static final FieldDescriptor e = FieldDescriptor.of("deviceManufacturer");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts assume an AndroidApplicationInfo and an ObjectEncoderContext; any other type
        // throws ClassCastException.
        AndroidApplicationInfo androidApplicationInfo = (AndroidApplicationInfo) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(b, androidApplicationInfo.getPackageName());
        objectEncoderContext.add(c, androidApplicationInfo.getVersionName());
        objectEncoderContext.add(d, androidApplicationInfo.getAppBuildVersion());
        objectEncoderContext.add(e, androidApplicationInfo.getDeviceManufacturer());
    }
}
