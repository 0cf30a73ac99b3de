/*
 * Folds a cursor of (source, reason, count) rows into per-source maps of summed counts, and wraps
 * them with the last upload time and the store clock's time in a LogDropSummary.
 */
package readers

import android.database.Cursor
import android.database.DatabaseUtils
import calls.LogDropSummary
import calls.PigeonCall
import logstore.LogStore

// Kind 3 reads dropped-event rows (source, reason, count) into a LogDropSummary since the store's last upload.
class CursorReader(@JvmField val store: LogStore, @JvmField val rows: HashMap<Any?, Any?>, @JvmField val call: PigeonCall, @JvmField val kind: Int) : (Cursor) -> Any? {
    override fun invoke(cursor: Cursor): Any? {
        while (cursor.moveToNext()) {
            @Suppress("UNCHECKED_CAST")
            val reasons = rows.getOrPut(cursor.getString(0)) { HashMap<Int, Long>() } as HashMap<Int, Long>
            // A repeated source and reason adds its count: ('a', 1, 3) then ('a', 1, 2) leave
            // a={1=5}.
            reasons.merge(cursor.getInt(1), cursor.getLong(2)) { a, b -> a + b }
        }
        val since = DatabaseUtils.longForQuery(store.getDatabase(), "SELECT last_metrics_upload_ms FROM global_log_event_state", null)
        return LogDropSummary(rows, since, store.clock.getTime())
    }
}
