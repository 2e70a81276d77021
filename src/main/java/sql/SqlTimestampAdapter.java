/*
 * Reads and writes java.sql.Timestamp by delegating to the adapter passed to the constructor,
 * which works in java.util.Date. Reading wraps the delegate's Date in a Timestamp. Writing hands
 * the Timestamp straight to the delegate.
 */
package sql;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.Date;

import la.h0_2;

/**
 * Adapts a SQL Timestamp through an adapter for java.util.Date.
 */
public final class SqlTimestampAdapter extends h0_2 {

    public static final oa.a_2 FACTORY
            = new oa.a_2(5);

    public final h0_2 dateAdapter;

    public SqlTimestampAdapter(h0_2 dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override public final Object b(ta.a_2 in) throws MalformedURLException, UnknownHostException, ta.d_2 {
        Date date = (Date) dateAdapter.b(in);
        // A null from the delegate stays null. Otherwise only the getTime() milliseconds carry
        // over into the new Timestamp.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override public final void c(ta.c_2 out, Object o) throws IOException {
        Timestamp value = (Timestamp) o;
        // No conversion is needed because Timestamp extends java.util.Date. A null value is passed
        // on unchanged.
        dateAdapter.c(out, value);
    }
}
