package com.cylanex.store.data.local;

import android.database.Cursor;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

/**
 * The two schema readers that Appdb_Impl's validation calls, which room-runtime keeps private.
 */
final class SchemaReader {
    /**
     * Private, so the class only holds static methods and is never instantiated.
     */
    private SchemaReader() {
    }

    /** Every row of a PRAGMA foreign_key_list cursor as (id, seq, from, to), sorted. */
    static ArrayList<TableInfo.ForeignKeyWithSequence> readForeignKeyFieldMappings(Cursor cursor) {
        int idIndex = cursor.getColumnIndex("id");
        int seqIndex = cursor.getColumnIndex("seq");
        int fromIndex = cursor.getColumnIndex("from");
        int toIndex = cursor.getColumnIndex("to");
        ArrayList<TableInfo.ForeignKeyWithSequence> result = new ArrayList<>();
        // Rewinds to before the first row, so every row is read even if the cursor was already
        // moved.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            result.add(new TableInfo.ForeignKeyWithSequence(cursor.getInt(idIndex), cursor.getInt(seqIndex),
                    cursor.getString(fromIndex), cursor.getString(toIndex)));
        }
        Collections.sort(result);
        return result;
    }

    /** The named index's key columns in order, or null when PRAGMA index_xinfo cannot be read. */
    static TableInfo.Index readIndex(SupportSQLiteDatabase db, String name, boolean unique) {
        try (Cursor cursor = db.query("PRAGMA index_xinfo(`" + name + "`)")) {
            int seqnoIndex = cursor.getColumnIndex("seqno");
            int cidIndex = cursor.getColumnIndex("cid");
            int nameIndex = cursor.getColumnIndex("name");
            int descIndex = cursor.getColumnIndex("desc");
            // If any of the four columns is missing, the method returns null rather than a partial
            // index.
            if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
                return null;
            }
            // Both maps are keyed by seqno, so names and orders come out in key position whatever
            // the row order. For example, rows (seqno 1, b, desc 1) and (seqno 0, a, desc 0) give
            // columns [a, b] and orders [ASC, DESC].
            TreeMap<Integer, String> columns = new TreeMap<>();
            TreeMap<Integer, String> orders = new TreeMap<>();
            while (cursor.moveToNext()) {
                // Rows with a negative cid are not named table columns, so they are left out of
                // the key.
                if (cursor.getInt(cidIndex) < 0) {
                    continue;
                }
                columns.put(cursor.getInt(seqnoIndex), cursor.getString(nameIndex));
                orders.put(cursor.getInt(seqnoIndex), cursor.getInt(descIndex) > 0 ? "DESC" : "ASC");
            }
            return new TableInfo.Index(name, unique, new ArrayList<>(columns.values()), new ArrayList<>(orders.values()));
        }
    }
}
