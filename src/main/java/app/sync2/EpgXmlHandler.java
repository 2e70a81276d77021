/*
 * Turns a programme guide XML stream, fed through SAX callbacks, into RealmEpg records and hands
 * them to onBatch in lists of up to batchSize. startElement clears the text buffer, aborts with
 * CanceledByOsException once open is false, and records a programme's channel, start and stop
 * attributes and an icon source. endElement saves title and desc text and, when a programme
 * closes, builds one record or drops a malformed one. The fields array, text buffer and pending
 * list carry state from one callback to the next, and endDocument flushes what remains.
 */
package app.sync2;

import app.movie.Checks;
import app.movie.EpgSource;
import fr.selleren.realmdb.tables.RealmEpg;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import org.xml.sax.Attributes;
import org.xml.sax.ext.DefaultHandler2;
import app.json.Lists;

public final class EpgXmlHandler extends DefaultHandler2 {
    /**
     * Expects fourteen digits from year to second, then a space, then a numeric offset such as
     * +0100.
     */
    public static final DateTimeFormatter EPG_TIME_FORMAT = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z");
    public final int batchSize;
    public final Function1 onBatch;
    public final EpgSource source;
    /**
     * Once this is false, the next element start aborts the parse.
     */
    public boolean open = true;
    /**
     * True inside a rating element, so an icon nested there does not replace the programme's icon.
     */
    public boolean inRating;
    /**
     * Reset at each element start, so at an end tag it holds the text that followed the most
     * recent start tag.
     */
    public final StringBuilder text = new StringBuilder();
    /**
     * Slots for each programme: 0 channel, 1 start, 2 stop, 3 title, 4 desc, 5 icon source.
     */
    public final String[] fields = new String[6];
    public final ArrayList pending;

    public EpgXmlHandler(EpgSource source, int batchSize, Function1 onBatch) {
        this.source = source;
        this.batchSize = batchSize;
        this.onBatch = onBatch;
        // A negative batchSize makes this ArrayList constructor throw IllegalArgumentException.
        this.pending = new ArrayList<>(batchSize);
    }

    @Override
    public final void characters(char[] ch, int start, int length) {
        // SAX may split one run of text over several calls, so the chunks are appended.
        this.text.append(ch, start, length);
    }

    @Override
    public final void endDocument() {
        if (!this.pending.isEmpty()) {
            // A copy is handed over, so clearing pending cannot empty the list the callback keeps.
            ArrayList list = new ArrayList(this.pending);
            this.pending.clear();
            this.onBatch.invoke(list);
        }
    }

    @Override
    public final void endElement(String uri, String localName, String qName) {
        EpgSource epgSourceE = this.source;
        if (Checks.areEqual("rating", qName)) {
            this.inRating = false;
        }
        if (qName != null) {
            // The hash test picks the programme branch and equals confirms it; any other hash goes
            // on to the title and desc checks.
            if (qName.hashCode() == -968778980) {
                RealmEpg epg = null;
                if (qName.equals("programme")) {
                    try {
                        String str = this.fields[1];
                        // A missing start or stop throws here, and the catch below drops the
                        // programme.
                        Checks.requireNonNull(str);
                        String str2 = this.fields[2];
                        Checks.requireNonNull(str2);
                        DateTimeFormatter dateTimeFormatter = EPG_TIME_FORMAT;
                        ZonedDateTime zonedDateTime = ZonedDateTime.parse(str, dateTimeFormatter);
                        Object start = Long.valueOf(zonedDateTime.toInstant().getEpochSecond());
                        long iLongValue = ((Number) start).longValue();
                        ZonedDateTime zonedDateTime2 = ZonedDateTime.parse(str2, dateTimeFormatter);
                        long iLongValue2 = zonedDateTime2.toInstant().getEpochSecond();
                        String channel = this.fields[0];
                        String strL1 = Lists.normalize(channel);
                        // A channel that normalizes to null or blank counts as missing and fails
                        // the next check.
                        if (strL1 == null || strL1.trim().isEmpty()) {
                            strL1 = null;
                        }
                        Checks.requireNonNull(strL1);
                        StringBuilder sb2 = new StringBuilder();
                        // The start key is the day of the year, then the hour and the minute, each
                        // padded to two digits, in the start string's own offset: day 45 at 9:05
                        // gives 450905.
                        sb2.append(zonedDateTime.getDayOfYear());
                        if (zonedDateTime.getHour() < 10) {
                            sb2.append('0');
                        }
                        sb2.append(zonedDateTime.getHour());
                        if (zonedDateTime.getMinute() < 10) {
                            sb2.append('0');
                        }
                        sb2.append(zonedDateTime.getMinute());
                        String string = sb2.toString();
                        StringBuilder sb3 = new StringBuilder();
                        // Built from the source id, the normalized channel and the start key, so
                        // the same source, channel and start minute always give the same id.
                        sb3.append(epgSourceE.id);
                        sb3.append(strL1);
                        sb3.append(string);
                        String string2 = sb3.toString();

                        Checks.requireNonNullParam(string2, "<this>");
                        // 64-bit FNV-1a hash of the source, channel and start time
                        int idLength = string2.length();
                        long hash = -3750763034362895579L;
                        for (int i = 0; i < idLength; i++) {
                            // Characters are mixed in as 16-bit values rather than UTF-8 bytes,
                            // and the multiplication wraps on overflow.
                            hash = 1099511628211L * (string2.charAt(i) ^ hash);
                        }
                        String source = epgSourceE.id;
                        String value = this.fields[0];
                        Checks.requireNonNull(value);
                        String value2 = this.fields[3];
                        // A missing title, desc or icon becomes an empty string rather than
                        // rejecting the programme.
                        if (value2 == null) {
                            value2 = "";
                        }
                        String value3 = this.fields[4];
                        if (value3 == null) {
                            value3 = "";
                        }
                        String value4 = this.fields[5];
                        if (value4 == null) {
                            value4 = "";
                        }
                        epg = new RealmEpg(hash, source, value, strL1, iLongValue, iLongValue2, value2, value3, value4);
                    } catch (Throwable th) {
                        // malformed programme entries are skipped
                    }
                    if (epg != null) {
                        try {
                            ArrayList arrayList = this.pending;
                            arrayList.add(epg);
                            // With batchSize 500, the 500th pending record triggers delivery; a
                            // batchSize of 1 or 0 delivers each record on its own.
                            if (arrayList.size() >= this.batchSize) {
                                ArrayList list = new ArrayList(this.pending);
                                this.pending.clear();
                                this.onBatch.invoke(list);
                            }
                        } catch (Throwable th2) {
                            // failures while handing over a batch are ignored
                        }
                    }
                    return;
                }
            } else {
                StringBuilder sb4 = this.text;
                if (qName.hashCode() != 3079825) {
                    if (qName.hashCode() == 110371416 && qName.equals("title")) {
                        // If the title contains a child element, the buffer reset at that child's
                        // start drops the text before it.
                        this.fields[3] = sb4.toString();
                    }
                } else if (qName.equals("desc")) {
                    this.fields[4] = sb4.toString();
                }
            }
        }
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) throws CanceledByOsException {

        StringBuilder sb2 = this.text;

        Checks.requireNonNullParam(sb2, "<this>");

        sb2.setLength(0);
        if (!this.open) {
            throw new CanceledByOsException();
        }
        if (Checks.areEqual("rating", qName)) {
            this.inRating = true;
        }
        if (Checks.areEqual("programme", qName)) {
            // Clearing all six slots keeps the icon, title and desc of the previous programme from
            // leaking into this one.
            for (int i10 = 0; i10 < 6; i10++) {
                this.fields[i10] = null;
            }
            this.fields[0] = attributes != null ? attributes.getValue("channel") : null;
            this.fields[1] = attributes != null ? attributes.getValue("start") : null;
            this.fields[2] = attributes != null ? attributes.getValue("stop") : null;
            this.fields[3] = null;
            this.fields[4] = null;
            return;
        }
        // An icon outside a programme also writes slot 5, but the next programme start clears it;
        // within a programme the last such icon wins.
        if (Checks.areEqual("icon", qName) && !this.inRating) {
            this.fields[5] = attributes != null ? attributes.getValue("src") : null;
        }
    }
}
