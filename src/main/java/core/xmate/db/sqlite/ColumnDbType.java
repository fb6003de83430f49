/*
 * The four SQLite storage types used when declaring the columns of a table.
 */
package core.xmate.db.sqlite;

public enum ColumnDbType {
    INTEGER, REAL, TEXT, BLOB
}
