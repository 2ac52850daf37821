/*
 * Describes a storage backend: creating and dropping tables, checking that a table exists, running
 * SQL with bound arguments, and reading, updating or deleting rows. It also covers importing data
 * from a stream with a name and version, and closing. Queries return Android Cursor objects.
 */
package apc.hkvapc.stkouytl.bklf.yahpqxvk;

import android.database.Cursor;

import java.io.InputStream;

public interface CalendarDatabase {
    void createTables();

    void dropTables();

    boolean deleteRow(String table);

    boolean executeSql(String sql, Object[] args);

    Object getHandle();

    boolean hasTable(String table);

    boolean importFile(InputStream input, String name, int version);

    void openDatabase();

    /**
     * queryRows binds selectionArgs to placeholders in sql, while rawQuery takes a finished query
     * string.
     */
    Cursor queryRows(String sql, String[] selectionArgs);

    String readString(String key);

    Cursor rawQuery(String query);

    boolean updateRow(String table, String column, String value, int id);

    void close();
}
