/*
 * Serializes a SessionEvent as three named fields: event type, session data and application info,
 * the last two being nested objects passed to the encoder context.
 */
package com.google.firebase.sessions;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class d_2 implements ObjectEncoder {
    public static final d_2 a = new d_2();
    public static final FieldDescriptor b = FieldDescriptor.of("eventType");
    public static final FieldDescriptor c = FieldDescriptor.of("sessionData");
    public static final FieldDescriptor d = FieldDescriptor.of("applicationInfo");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        SessionEvent sessionEvent = (SessionEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Fields go to the context in this order, each as its getter returns it.
        objectEncoderContext.add(b, sessionEvent.getEventType());
        objectEncoderContext.add(c, sessionEvent.getSessionData());
        objectEncoderContext.add(d, sessionEvent.getApplicationInfo());
    }
}
