package logstore

import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

// The event store: events, their transport contexts and dropped-event counts in one SQLite database.
class LogStore(context: Context, @JvmField val clock: Clock, @JvmField val config: Config) :
    SQLiteOpenHelper(context, "event_store.db", null, 1) {

    fun interface Clock {
        fun getTime(): Long
    }

    class Config(@JvmField val retentionMs: Long)

    fun getDatabase(): SQLiteDatabase = writableDatabase

    // Runs the work in one transaction and returns its result.
    fun inTransaction(work: () -> Any?): Any? {
        val database = getDatabase()
        database.beginTransaction()
        try {
            return work().also { database.setTransactionSuccessful() }
        } finally {
            database.endTransaction()
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        SCHEMA.forEach(db::execSQL)
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", arrayOf(clock.getTime()))
    }

    // Version 1 is the only schema, so there is nothing to upgrade.
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        private val SCHEMA = listOf(
            "CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)",
            "CREATE TABLE events (context_id INTEGER, timestamp_ms INTEGER)",
            "CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER)",
            "CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER)"
        )

        // Reads the cursor with the reader, then closes it.
        @JvmStatic fun readCursor(cursor: Cursor, reader: (Cursor) -> Any?): Any? = try { reader(cursor) } finally { cursor.close() }
    }
}

// Kind 0 counts the events stored before the cutoff.
class CountQuery(@JvmField val kind: Int, @JvmField val cutoff: Long, @JvmField val store: LogStore) : () -> Any? {
    override fun invoke(): Any? =
        DatabaseUtils.longForQuery(store.getDatabase(), "SELECT COUNT(*) FROM events WHERE timestamp_ms < ?", arrayOf(cutoff.toString())).toInt()
}
