/*
 * Acts as one delegate whose role is picked by `kind`, while `target` holds the object that role
 * works on. Each method casts `target` to the type it needs, so a method only applies to the kinds
 * whose constructor stored that type. As a TrackRenderer array, it combines its children: load and
 * buffered positions take the minimum over unfinished children, and continueLoading keeps driving
 * the children that lag behind. Other roles finish a Session's preparation, peek ID3 tags through
 * a 10-byte ParsableBytes, copy a stream to a file with a pooled buffer, build factories and
 * answer a constant single-segment index.
 */
package app.bridge;

import a6.ServiceContext;
import a6.TrackGroups;
import a6.TrackInfo;
import a6.TrackRenderer;

import android.media.AudioAttributes;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;

import androidx.appcompat.widget.r3_2;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import f6.Pool;
import f6.Renderer;
import f6.Session;

import h4.XmlElement;
import h4.XmlNode;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.CopyOnWriteArrayList;

import u6.ParsableBytes;
import u6.ReplaySource;

import w4.SessionInfo;

import y4.AudioAttributesConfig;
import y4.AudioAttributesV29;
import y4.AudioAttributesV32;
import y4.Callback;
import y4.ErrorNotifier;
import y4.HomeFragment2;

import g4.EventListener;

import t3.DataSource;
import t3.IndexRequest;
import t3.SegmentIndex;
import t3.SegmentIndexWrapper;
import t3.Segments;
import t3.TimeIndex;

import u3.FixedSegmentIndex;

import n3.Encoder;
import n3.EncodeOptions;

import d6.Observer;

import q2.Dispatcher;

import q3.ByteArrayPool;

import r3.Sha256Digest;

import p3.ColorTransform;
import p3.Curve;
import p3.Levels;
import p3.RangeFactory;

import s3.Channel;
import c0.Holder;
import j7.Source;
import j7.Status;
import k0.Factory;
import e6.Representation;
import x4.Listener;
import t6.Registration;
import d5.Input;
import s9.Options;
import q5.Metadata;
import v5.Id3Parser;
import j5.Connector;

public final class TypedDelegate implements EventListener, DataSource, SegmentIndex, Encoder, com.bumptech.glide.manager.o_2, Callback, TrackRenderer, Observer, ServiceContext, com.google.android.gms.common.internal.d_2 {
    /**
     * Selects the role: constructors set it, and onAudioSinkError, notifyAudioSink, createAdapter,
     * createFactory and toString branch on it.
     */
    public int kind;
    /**
     * Role-specific object whose type depends on kind, such as a TrackRenderer array, a Session, a
     * ParsableBytes, a CopyOnWriteArrayList of Registration or a ByteArrayPool.
     */
    public Object target;

    public TypedDelegate(SignInHubActivity activity) {
        this.kind = 28;
        this.target = activity;
    }

    /**
     * Accepts only a string that starts with data:image and whose part before the first comma ends
     * in ;base64, then decodes everything after that comma with default Base64 flags. Any other
     * form throws IllegalArgumentException.
     */
    public static ByteArrayInputStream decodeBase64Image(String str) {
        if (!str.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int indexOf = str.indexOf(',');
        if (indexOf == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        // Only the header before the first comma is checked, so commas later in the payload do not
        // matter; a data URL without ;base64 is rejected rather than read as plain text.
        if (str.substring(0, indexOf).endsWith(";base64")) {
            return new ByteArrayInputStream(Base64.decode(str.substring(indexOf + 1), 0));
        }
        throw new IllegalArgumentException("Not a base64 image data URL.");
    }

    /**
     * Runs rounds until no child makes progress. Each round finds the smallest pending load
     * position, then lets each child at that position, or any unfinished child at or before j,
     * continue loading. It returns true if any child loaded in any round. Example: children at 100
     * and 300 with j = 200 drive only the first child, and if it reports progress the positions
     * are recomputed and another round runs.
     */
    @Override
    public final boolean continueLoading(long j) {
        boolean z = false;
        while (true) {
            long nextLoadPositionUs = getNextLoadPositionUs();
            // Long.MIN_VALUE means every child has finished loading, so nothing is left to drive.
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                break;
            }
            boolean z2 = false;
            for (TrackRenderer trackRenderer : (TrackRenderer[]) this.target) {
                long nextLoadPositionUs2 = trackRenderer.getNextLoadPositionUs();
                if (nextLoadPositionUs2 == nextLoadPositionUs || (nextLoadPositionUs2 != Long.MIN_VALUE && nextLoadPositionUs2 <= j)) {
                    z2 |= trackRenderer.continueLoading(j);
                }
            }
            z |= z2;
            // A round with no progress ends the loop, which keeps it from spinning forever on
            // children that cannot advance.
            if (!z2) {
                return z;
            }
        }
        return z;
    }

    /**
     * Forwards the same position to every child in array order.
     */
    @Override
    public final void seekToUs(long j) {
        for (TrackRenderer trackRenderer : (TrackRenderer[]) this.target) {
            trackRenderer.seekToUs(j);
        }
    }

    /**
     * Logs the error on the owner's logger and, when the dispatcher has a handler, posts an
     * ErrorNotifier so listeners are told on that handler's thread; with no handler the error is
     * only logged. Kind 17 uses the ffmpeg owner's fields and every other kind uses the
     * HomeFragment2's.
     */
    public final void onAudioSinkError(Exception exc) {
        switch (this.kind) {
            case 17:
                ((com.google.android.exoplayer2.ext.ffmpeg.b_2) this.target).I.d("Audio sink error", exc);
                Dispatcher dispatcher = ((com.google.android.exoplayer2.ext.ffmpeg.b_2) this.target).J;
                Handler handler = (Handler) dispatcher.handler;
                if (handler != null) {
                    handler.post(new ErrorNotifier(dispatcher, exc, 0));
                    return;
                }
                return;
            default:
                ((HomeFragment2) this.target).logger.d("Audio sink error", exc);
                Dispatcher dispatcher2 = ((HomeFragment2) this.target).eventDispatcher;
                Handler handler2 = (Handler) dispatcher2.handler;
                if (handler2 != null) {
                    handler2.post(new ErrorNotifier(dispatcher2, exc, 0));
                    return;
                }
                return;
        }
    }

    /**
     * Kind 17 does nothing; other kinds call d(2) on the session owner's x, and only when
     * sessionInfo has been set.
     */
    public final void notifyAudioSink() {
        switch (this.kind) {
            case 17:
                return;
            default:
                SessionInfo sessionInfo = ((HomeFragment2) this.target).sessionInfo;
                if (sessionInfo != null) {
                    sessionInfo.owner.x.d(2);
                    return;
                }
                return;
        }
    }

    /**
     * Counts down pendingPrepareCount and returns early until it reaches zero, so only the last
     * renderer to finish builds the result. It then sizes one array to the total track-group
     * count, fills it renderer by renderer in array order, stores it as the session's TrackGroups
     * and calls the callback's h. Example: renderers with 2 and 3 groups give 5 entries, and the
     * second renderer's groups land at indexes 2 to 4.
     */
    public final void finishPreparation() {
        Session session = (Session) this.target;
        int i = session.pendingPrepareCount - 1;
        session.pendingPrepareCount = i;
        if (i > 0) {
            return;
        }
        int i2 = 0;
        for (Renderer renderer : session.renderers) {
            renderer.assertPrepared();
            i2 += renderer.trackGroups.a;
        }
        // The first pass only sums the counts, so the array is allocated once at its exact size.
        TrackInfo[] trackInfoArr = new TrackInfo[i2];
        Renderer[] rendererArr = ((Session) this.target).renderers;
        int i3 = 0;
        for (Renderer renderer2 : rendererArr) {
            renderer2.assertPrepared();
            int i4 = renderer2.trackGroups.a;
            for (int i5 = 0; i5 < i4; i5++) {
                renderer2.assertPrepared();
                trackInfoArr[i3] = renderer2.trackGroups.a(i5);
                i3++;
            }
        }
        ((Session) this.target).trackGroups = new TrackGroups(trackInfoArr);
        Session session2 = (Session) this.target;
        // The callback runs only after trackGroups is set, so it sees the complete list.
        session2.callback.h(session2);
    }

    /**
     * Peeks consecutive 10-byte headers and decodes only the first tag with Id3Parser, skipping
     * later ones. It then rewinds and advances the peek position past all tags found, so the
     * caller's next peek starts at the first byte after them. It returns null when no tag was
     * found. Example: tags with body sizes 100 and 50 give i = 110 + 60 = 170.
     */
    public final Metadata readId3Metadata(Input input, Options options) throws IOException {
        Metadata metadata = null;
        int i = 0;
        while (true) {
            try {
                input.peekFully(((ParsableBytes) this.target).data, 0, 10);
            } catch (EOFException unused) {
                break;
            }
            ((ParsableBytes) this.target).setPosition(0);
            // Stop at the first header that is not an ID3 tag.
            if (((ParsableBytes) this.target).readUnsignedInt24() != 4801587) {
                break;
            }
            ((ParsableBytes) this.target).skipBytes(3);
            int u = ((ParsableBytes) this.target).readSynchSafeInt();
            // The size excludes the 10-byte header, so the tag's total length adds it back.
            int i2 = u + 10;
            if (metadata == null) {
                // The buffer holds the header plus the body because the parser is given the whole
                // tag.
                byte[] bArr = new byte[i2];
                System.arraycopy(((ParsableBytes) this.target).data, 0, bArr, 0, 10);
                input.peekFully(bArr, 10, u);
                metadata = new Id3Parser(options).decode(i2, bArr);
            } else {
                input.advancePeekPosition(u);
            }
            i += i2;
        }
        // Resetting and then advancing by i leaves the peek position just past every tag, however
        // far the loop peeked, including into the header that stopped it.
        input.resetPeekPosition();
        input.advancePeekPosition(i);
        return metadata;
    }

    /**
     * Marks every Registration for this listener as removed and drops it. The comparison is by
     * identity, so an equal but distinct listener object is not matched. Removing while iterating
     * is allowed because a CopyOnWriteArrayList iterator walks a snapshot.
     */
    public final void removeListener(Listener listener) {
        for (Registration registration : (CopyOnWriteArrayList<Registration>) this.target) {
            if (registration.listener == listener) {
                registration.removed = true;
                ((CopyOnWriteArrayList) this.target).remove(registration);
            }
        }
    }

    /**
     * Returns true as soon as any child reports loading; an empty array gives false.
     */
    @Override
    public final boolean isLoading() {
        for (TrackRenderer trackRenderer : (TrackRenderer[]) this.target) {
            if (trackRenderer.isLoading()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The argument must be a Renderer because of the cast; beyond that, only the session itself is
     * passed to the callback's e.
     */
    @Override
    public final void releaseChild(TrackRenderer trackRenderer) {
        Renderer renderer = (Renderer) trackRenderer;
        Session session = (Session) this.target;
        session.callback.e(session);
    }

    /**
     * Kind 8 wraps the target delegate in a SegmentIndexWrapper with 1; every other kind gets a
     * FixedSegmentIndex over it. The request is not consulted.
     */
    @Override
    public final Segments createAdapter(IndexRequest indexRequest) {
        switch (this.kind) {
            case 8:
                return new SegmentIndexWrapper((TypedDelegate) this.target, 1);
            default:
                return new FixedSegmentIndex((TypedDelegate) this.target);
        }
    }

    /**
     * An errorCode of 0 asks the target for its remote service with its own scopes. Any other
     * status goes to the object returned by zzc, and only when that object is non-null.
     */
    @Override
    public final void k(Status status) {
        if (status.errorCode == 0) {
            com.google.android.gms.common.internal.f_2 f_2Var = (com.google.android.gms.common.internal.f_2) this.target;
            f_2Var.getRemoteService(null, f_2Var.getScopes());
            return;
        }
        if (com.google.android.gms.common.internal.f_2.zzc((com.google.android.gms.common.internal.f_2) this.target) != null) {
            com.google.android.gms.common.internal.f_2.zzc((com.google.android.gms.common.internal.f_2) this.target).a(status);
        }
    }

    /**
     * Takes the minimum over children that have not finished (Long.MIN_VALUE). If all children
     * have finished or the array is empty, the Long.MAX_VALUE seed survives and Long.MIN_VALUE is
     * returned. Example: children at 500, Long.MIN_VALUE and 200 give 200.
     */
    @Override
    public final long getNextLoadPositionUs() {
        TrackRenderer[] trackRendererArr = (TrackRenderer[]) this.target;
        long j = Long.MAX_VALUE;
        for (TrackRenderer trackRenderer : trackRendererArr) {
            long nextLoadPositionUs = trackRenderer.getNextLoadPositionUs();
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                j = Math.min(j, nextLoadPositionUs);
            }
        }
        return j == Long.MAX_VALUE ? Long.MIN_VALUE : j;
    }

    /**
     * Kind 1 builds a RangeFactory from the holder's third and fourth slots, and kind 2 builds a
     * ColorTransform from the holder's seven fields. Any other kind gets a fresh SHA-256 digest
     * wrapper; SHA-256 is a required MessageDigest algorithm, so the catch only rethrows
     * unchecked.
     */
    @Override
    public final Object createFactory() {
        switch (this.kind) {
            case 1:
                Holder holder = (Holder) this.target;
                return new RangeFactory((Source) holder.third, (Factory) holder.fourth);
            case 2:
                r3_2 holder2 = (r3_2) this.target;
                Channel channel = (Channel) holder2.a;
                Channel channel2 = (Channel) holder2.b;
                Channel channel3 = (Channel) holder2.c;
                Channel channel4 = (Channel) holder2.d;
                return new ColorTransform(channel, channel2, channel3, channel4, (Curve) holder2.e, (Levels) holder2.f, (Factory) holder2.g);
            default:
                try {
                    return new Sha256Digest(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    /**
     * Copies the stream into the file through a 64 KiB buffer borrowed from the pool. It returns
     * true only if every read, every write and the close succeed; an IOException is logged at
     * debug level when that is enabled and yields false. The buffer goes back to the pool in
     * finally on every path, and the input stream is left open.
     */
    @Override
    public final boolean writeStreamToFile(Object obj, File file, EncodeOptions encodeOptions) {
        InputStream inputStream = (InputStream) obj;
        ByteArrayPool byteArrayPool = (ByteArrayPool) this.target;
        byte[] bArr = (byte[]) byteArrayPool.get(65536, byte[].class);
        boolean z = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                outputStream.write(bArr, 0, read);
            }
            outputStream.close();
            z = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // Closes the file when the copy failed partway; after a successful close, this repeat
            // close has no effect.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException unused) {
                }
            }
            byteArrayPool.put(bArr);
        }
        return z;
    }

    /**
     * Kinds 12 and 13 append the fragment target to the default form. Kind 14 renders the element
     * as a tag with its id, or as an empty string when target is null.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 12:
                String obj = super.toString();
                com.bumptech.glide.manager.l_2 l_2Var = (com.bumptech.glide.manager.l_2) this.target;
                return obj + "{fragment=" + l_2Var + "}";
            case 13:
                String obj2 = super.toString();
                com.bumptech.glide.manager.u_2 u_2Var = (com.bumptech.glide.manager.u_2) this.target;
                return obj2 + "{fragment=" + u_2Var + "}";
            case 14:
                XmlNode xmlNode = (XmlElement) this.target;
                return xmlNode != null ? String.format("<%s id=\"%s\">", new Object[]{xmlNode.getTagName(), ((XmlElement) this.target).id}) : "";
            default:
                return super.toString();
        }
    }

    /**
     * Uses the same minimum rule as getNextLoadPositionUs, so the slowest unfinished child sets
     * the buffered position, and Long.MIN_VALUE means every child has finished.
     */
    @Override
    public final long getBufferedPositionUs() {
        TrackRenderer[] trackRendererArr = (TrackRenderer[]) this.target;
        long j = Long.MAX_VALUE;
        for (TrackRenderer trackRenderer : trackRendererArr) {
            long bufferedPositionUs = trackRenderer.getBufferedPositionUs();
            if (bufferedPositionUs != Long.MIN_VALUE) {
                j = Math.min(j, bufferedPositionUs);
            }
        }
        return j == Long.MAX_VALUE ? Long.MIN_VALUE : j;
    }

    /**
     * The argument is not stored, so target stays null.
     */
    public TypedDelegate(Object obj) {
        this.kind = 0;
    }

    public TypedDelegate(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public TypedDelegate() {
        this.kind = 9;
        this.target = new TimeIndex();
    }

    /**
     * The int argument is ignored.
     */
    public TypedDelegate(int i) {
        this.kind = 24;
        this.target = new Pool(5);
    }

    /**
     * The int argument is ignored.
     */
    public TypedDelegate(AudioAttributesConfig audioAttributesConfig, int i) {
        this(audioAttributesConfig);
    }

    /**
     * Builds platform AudioAttributes from the config. The capture policy is added only on SDK 29
     * and above, and spatialization behaviour only on 32 and above, because those builder methods
     * are absent on older levels.
     */
    public TypedDelegate(AudioAttributesConfig audioAttributesConfig) {
        this.kind = 16;
        AudioAttributes.Builder usage = new AudioAttributes.Builder().setContentType(audioAttributesConfig.contentType).setFlags(audioAttributesConfig.flags).setUsage(audioAttributesConfig.usage);
        int i = ReplaySource.SDK_INT;
        if (i >= 29) {
            AudioAttributesV29.setAllowedCapturePolicy(usage, audioAttributesConfig.allowedCapturePolicy);
        }
        if (i >= 32) {
            AudioAttributesV32.setSpatializationBehavior(usage, audioAttributesConfig.spatializationBehavior);
        }
        this.target = usage.build();
    }

    /**
     * Chooses target by kind: 11 gets a fresh kind-9 delegate, 20 a 10-byte ParsableBytes, 26 a
     * SparseArray and 27 a CopyOnWriteArrayList. Kinds 14 and 15 leave target null, and every
     * other kind gets a kind-7 delegate pointing back at this one. i2 is ignored.
     */
    public TypedDelegate(int i, int i2) {
        Object obj;
        this.kind = i;
        if (i != 11) {
            if (i == 20) {
                this.target = new ParsableBytes(10);
                return;
            }
            if (i != 14) {
                if (i != 15) {
                    if (i == 26) {
                        this.target = new SparseArray();
                        return;
                    } else if (i != 27) {
                        this.target = new TypedDelegate(this, 7);
                        return;
                    } else {
                        this.target = new CopyOnWriteArrayList();
                        return;
                    }
                }
                obj = null;
            } else {
                return;
            }
        } else {
            obj = new TypedDelegate();
        }
        this.target = obj;
    }

    public TypedDelegate(com.google.android.exoplayer2.ext.ffmpeg.b_2 b_2) {
        this(b_2, 17);
    }

    public TypedDelegate(Session session) {
        this(session, 25);
    }

    public TypedDelegate(HomeFragment2 homeFragment2) {
        this(homeFragment2, 18);
    }

    public TypedDelegate(Connector connector) {
        this(connector, 21);
    }

    /**
     * The segment-index answers below are constants that ignore their arguments, except
     * getTimeUsAtIndex, which returns its second argument unchanged.
     */
    @Override
    public final long getTimeUs(long j, long j2) {
        return 1L;
    }

    @Override
    public final long getSegmentNum(long j) {
        return 0L;
    }

    @Override
    public final long getSegmentCount(long j, long j2) {
        return 0L;
    }

    @Override
    public final long getTimeUsAtIndex(long j, long j2) {
        return j2;
    }

    @Override
    public final long getSegmentCountUs(long j, long j2) {
        return 0L;
    }

    @Override
    public final long getDurationUs(long j, long j2) {
        return -9223372036854775807L;
    }

    /**
     * Returns target for any position, so target must hold a Representation in this role.
     */
    @Override
    public final Representation getRepresentation(long j) {
        return (Representation) this.target;
    }

    @Override
    public final boolean isExplicit() {
        return true;
    }

    @Override
    public final long getPresentationTimeOffsetUs() {
        return 0L;
    }

    @Override
    public final long getFirstIndex(long j) {
        return 1L;
    }
}
