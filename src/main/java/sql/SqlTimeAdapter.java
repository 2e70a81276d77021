/*
 * Converts between java.sql.Time values and strings in a 12-hour pattern, following the same steps
 * as the SQL date adapter. A ta.b_2.NULL token reads as null, and a null value is written with
 * out.C(). The one SimpleDateFormat is touched only inside synchronized(this) blocks, since it is
 * not safe for concurrent use.
 */
package sql;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import la.h0_2;
import la.w_2;

/**
 * Adapt a SQL Time. Although this class appears stateless, it is not. DateFormat captures its
 * time zone so this class will use whatever time zone  is current during construction.
 */
public final class SqlTimeAdapter extends h0_2 {

    public static final oa.a_2 FACTORY
            = new oa.a_2(4);

    public final SimpleDateFormat format;

    public  SqlTimeAdapter() {
        // hh is the 1 to 12 clock hour and a is the AM/PM marker, so 15:07:09 is written as
        // 03:07:09 PM. Parsed text carries no day, so the Time keeps the formatter's default day.
        format = new SimpleDateFormat("hh:mm:ss a");
    }

    @Override public final Object b(ta.a_2 in) {
        if (in.u0() == ta.b_2.NULL) {
            in.p0();
            return null;
        }

        String utc = in.s0();
        try {
            synchronized (this) {
                java.util.Date date = format.parse(utc);
                return new Time(date.getTime());
            }
        } catch (ParseException e) {
            throw new w_2("Failed parsing '" + utc + "' as SQL Time; at path " + in
                        .p(true), e);
        }
    }

    @Override public final void c(ta.c_2 out, Object o) throws IOException {
        Time value = (Time) o;
        if (value == null) {
            out.C();
        } else {
            String date;
            synchronized (this) {
                date = format.format(value);
            }
            out.e0(date);
        }
    }
}
