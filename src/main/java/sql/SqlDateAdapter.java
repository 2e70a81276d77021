/*
 * Converts between java.sql.Date values and strings in the pattern "MMM d, yyyy". A ta.b_2.NULL
 * token reads as null after in.p0() is called, and a null value is written through out.C().
 * Reading and writing share one SimpleDateFormat built in the constructor. Every use of it sits
 * inside synchronized(this), because SimpleDateFormat keeps mutable parse and format state and
 * must not be used by two threads at once.
 */
package sql;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import la.h0_2;
import la.w_2;

/**
 * Adapt a SQL Date. Although this class appears stateless, it is not. DateFormat captures its
 * time zone so this class will use whatever time zone  is current during construction.
 */
public final class SqlDateAdapter extends h0_2 {

    public static final oa.a_2 FACTORY
            = new oa.a_2(3);

    public final SimpleDateFormat format;

    public SqlDateAdapter() {
        // The single-argument SimpleDateFormat constructor takes the default locale, so month
        // abbreviations are read and written in the locale current at construction.
        format = new SimpleDateFormat("MMM d, yyyy");
    }

    @Override public final Object b(ta.a_2 in) {
        if (in.u0() == ta.b_2.NULL) {
            in.p0();
            return null;
        }
        String date = in.s0();
        try {
            synchronized (this) {
                java.util.Date parsed = format.parse(date);
                return new Date(parsed.getTime());
            }
        } catch (ParseException e) {
            // A ParseException becomes w_2, carrying both the rejected text and the string from
            // in.p(true), so the message shows which value failed and where.
            throw new w_2("Failed parsing '" + date + "' as SQL Date; at path " + in.p(true), e);
        }
    }

    @Override public final void c(ta.c_2 out, Object o) throws IOException {
        Date value = (Date) o;
        if (value == null) {
            out.C();
            return;
        }

        String dateFormatAsString;
        synchronized (this) {
            dateFormatAsString = format.format(value);
        }
        out.e0(dateFormatAsString);
    }
}
