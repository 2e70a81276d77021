// Media payloads made in code (about 4 s of silent MPEG-1 Layer III audio, as MPEG-TS and as MP4) for the stand-in IPTV provider panel used by runs and tests on this machine.
package stubs.provider;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

final class Media {
    /** 48 kHz mono 128 kb/s frames: 1152 samples (24 ms, 2160 ticks of 90 kHz) in 384 bytes, no padding. */
    private static final int FRAMES = 170, FRAME_BYTES = 384, SAMPLES = 1152, RATE = 48000;
    private static final int PMT_PID = 0x1000, AUDIO_PID = 0x100;
    static final byte[] TS = ts(), MP4 = mp4();

    private Media() {}

    /** Header FF FB 94 C0 (MPEG-1, Layer III, no CRC, 128 kb/s, 48 kHz, mono); zero side info and data decode as silence. */
    private static byte[] frame() {
        byte[] f = new byte[FRAME_BYTES];
        f[0] = (byte) 0xFF; f[1] = (byte) 0xFB; f[2] = (byte) 0x94; f[3] = (byte) 0xC0;
        return f;
    }

    // ---- MPEG-TS: PAT, PMT (stream type 0x03 on PID 0x100, which also carries the PCR), one PES per frame.

    private static byte[] ts() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] cc = new int[0x2000];
        byte[] pat = section(0x00, 1, new byte[] {0, 1, (byte) (0xE0 | PMT_PID >> 8), (byte) PMT_PID});
        byte[] pmt = section(0x02, 1, new byte[] {(byte) (0xE0 | AUDIO_PID >> 8), (byte) AUDIO_PID, (byte) 0xF0, 0,
                0x03, (byte) (0xE0 | AUDIO_PID >> 8), (byte) AUDIO_PID, (byte) 0xF0, 0});
        byte[] frame = frame();
        for (int i = 0; i < FRAMES; i++) {
            if (i % 40 == 0) { packets(out, cc, 0, pat, -1); packets(out, cc, PMT_PID, pmt, -1); }
            long pts = 90000 + i * (long) SAMPLES * 90000 / RATE;
            ByteBuffer pes = ByteBuffer.allocate(14 + frame.length);
            pes.putInt(0x000001C0).putShort((short) (8 + frame.length)).put((byte) 0x80).put((byte) 0x80).put((byte) 5)
               .put((byte) (0x21 | (pts >> 29) & 0x0E)).put((byte) (pts >> 22)).put((byte) ((pts >> 14) & 0xFE | 1))
               .put((byte) (pts >> 7)).put((byte) ((pts << 1) & 0xFE | 1)).put(frame);
            packets(out, cc, AUDIO_PID, pes.array(), pts - 4500);
        }
        return out.toByteArray();
    }

    /** A PSI section with pointer field, CRC-32/MPEG-2, padded with 0xFF to one packet payload. */
    private static byte[] section(int tableId, int id, byte[] body) {
        ByteBuffer b = ByteBuffer.allocate(184);
        int len = 5 + body.length + 4;
        b.put((byte) 0).put((byte) tableId).put((byte) (0xB0 | len >> 8)).put((byte) len)
         .putShort((short) id).put((byte) 0xC1).put((byte) 0).put((byte) 0).put(body);
        int crc = -1;
        for (int i = 1; i < b.position(); i++) {
            crc ^= (b.get(i) & 0xFF) << 24;
            for (int k = 0; k < 8; k++) crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        b.putInt(crc);
        while (b.hasRemaining()) b.put((byte) 0xFF);
        return b.array();
    }

    /** Splits data into 188-byte packets; the first gets PUSI (and a PCR when pcr >= 0), the last adaptation-field stuffing. */
    private static void packets(ByteArrayOutputStream out, int[] cc, int pid, byte[] data, long pcr) {
        for (int off = 0; off < data.length; ) {
            ByteArrayOutputStream af = new ByteArrayOutputStream();
            if (off == 0 && pcr >= 0) {
                af.write(0x10);
                for (int s = 25; s >= 1; s -= 8) af.write((int) (pcr >> s));
                af.write((int) ((pcr & 1) << 7 | 0x7E));
                af.write(0);
            }
            int n = Math.min(184 - (af.size() > 0 ? af.size() + 1 : 0), data.length - off);
            int afTotal = 184 - n;
            if (afTotal >= 2 && af.size() == 0) af.write(0);
            while (af.size() < afTotal - 1) af.write(0xFF);
            out.write(0x47);
            out.write((off == 0 ? 0x40 : 0) | pid >> 8);
            out.write(pid & 0xFF);
            out.write((afTotal > 0 ? 0x30 : 0x10) | cc[pid]++ & 0x0F);
            if (afTotal > 0) { out.write(afTotal - 1); out.writeBytes(af.toByteArray()); }
            out.write(data, off, n);
            off += n;
        }
    }

    // ---- MP4: ftyp, moov (one 'mp4a' track, object type 0x6B = MPEG-1 audio, all samples in one chunk), mdat.

    private static byte[] mp4() {
        byte[] ftyp = box("ftyp", ascii("isom"), i32(512), ascii("isomiso2mp41"));
        int moovSize = moov(0).length;
        byte[] samples = new byte[FRAMES * FRAME_BYTES];
        for (int i = 0; i < FRAMES; i++) System.arraycopy(frame(), 0, samples, i * FRAME_BYTES, FRAME_BYTES);
        return cat(ftyp, moov(ftyp.length + moovSize + 8), box("mdat", samples));
    }

    private static byte[] moov(int dataOffset) {
        int samples = FRAMES * SAMPLES, ms = samples * 1000 / RATE;
        byte[] matrix = cat(i32(0x10000), i32(0), i32(0), i32(0), i32(0x10000), i32(0), i32(0), i32(0), i32(0x40000000));
        byte[] esds = full("esds", 0, new byte[] {0x03, 21, 0, 1, 0, 0x04, 13, 0x6B, 0x15, 0, 0, 0},
                i32(128000), i32(128000), new byte[] {0x06, 1, 0x02});
        byte[] mp4a = box("mp4a", new byte[6], new byte[] {0, 1}, new byte[8], new byte[] {0, 1, 0, 16, 0, 0, 0, 0},
                i32(RATE << 16), esds);
        byte[] stbl = box("stbl", full("stsd", 0, i32(1), mp4a), full("stts", 0, i32(1), i32(FRAMES), i32(SAMPLES)),
                full("stsc", 0, i32(1), i32(1), i32(FRAMES), i32(1)), full("stsz", 0, i32(FRAME_BYTES), i32(FRAMES)),
                full("stco", 0, i32(1), i32(dataOffset)));
        byte[] minf = box("minf", full("smhd", 0, i32(0)), box("dinf", full("dref", 0, i32(1), full("url ", 1))), stbl);
        byte[] mdia = box("mdia", full("mdhd", 0, i32(0), i32(0), i32(RATE), i32(samples), new byte[] {0x55, (byte) 0xC4, 0, 0}),
                full("hdlr", 0, i32(0), ascii("soun"), new byte[12], ascii("SoundHandler\0")), minf);
        byte[] tkhd = full("tkhd", 3, i32(0), i32(0), i32(1), i32(0), i32(ms), new byte[8], new byte[] {0, 0, 0, 0, 1, 0, 0, 0},
                matrix, i32(0), i32(0));
        byte[] mvhd = full("mvhd", 0, i32(0), i32(0), i32(1000), i32(ms), i32(0x10000), new byte[] {1, 0}, new byte[10],
                matrix, new byte[24], i32(2));
        return box("moov", mvhd, box("trak", tkhd, mdia));
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = cat(parts);
        return cat(i32(8 + body.length), ascii(type), body);
    }

    private static byte[] full(String type, int flags, byte[]... parts) { return box(type, i32(flags), cat(parts)); }

    private static byte[] i32(int v) { return ByteBuffer.allocate(4).putInt(v).array(); }

    private static byte[] ascii(String s) { return s.getBytes(StandardCharsets.ISO_8859_1); }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }
}
