/*
 * Decides once, in the static initializer, whether java.sql.Date can be loaded, and publishes the
 * SQL date, time and timestamp factories through static fields. When loading fails, SUPPORTED is
 * false and every factory field is set to null. Callers must therefore check SUPPORTED, or test
 * for null, before using them.
 */
package sql;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlTypeAdapters {

    public static final boolean SUPPORTED;

    public static SqlTypeFactory sqlDateType;
    public static SqlTypeFactory sqlTimestampType;

    public static oa.a_2 sqlDateFactory;
    public static oa.a_2 sqlTimeFactory;
    public static oa.a_2 sqlTimestampFactory;

    static {
        boolean sqlTypesSupported;
        try {
            // Only whether ClassNotFoundException is thrown matters here. The loaded class is not
            // kept.
            Class.forName("java.sql.Date");
            sqlTypesSupported = true;
        } catch (ClassNotFoundException e) {
            sqlTypesSupported = false;
        }
        SUPPORTED = sqlTypesSupported;

        if (SUPPORTED) {
            sqlDateType = new SqlTypeFactory(0, Date.class);
            sqlTimestampType = new SqlTypeFactory(1, Timestamp.class);
            sqlDateFactory = SqlDateAdapter.FACTORY;
            sqlTimeFactory = SqlTimeAdapter.FACTORY;
            sqlTimestampFactory = SqlTimestampAdapter.FACTORY;
        }
        else {
            sqlDateType = null;
            sqlTimestampType = null;
            sqlDateFactory = null;
            sqlTimeFactory = null;
            sqlTimestampFactory = null;
        }
    }
}
