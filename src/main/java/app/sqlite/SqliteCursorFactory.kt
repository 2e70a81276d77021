/*
 * A cursor factory that wraps each SQLite query in a ListHandler and gives it to the interceptor,
 * then builds a standard SQLiteCursor over the original query.
 */
package app.sqlite

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import app.data.QueryInterceptor
import app.statement.ListHandler

class SqliteCursorFactory(
    private val handler: QueryInterceptor
) : (SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?) -> SQLiteCursor {

    override fun invoke(
        db: SQLiteDatabase?,
        driver: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?
    ): SQLiteCursor {
        // A null query throws here, before the interceptor runs.
        val listQuery = ListHandler(query!!)
        handler.intercept(listQuery)
        return SQLiteCursor(driver, editTable, query)
    }
}
