/*
 * Holds one result row as a map from column name to the value read with Cursor.getString, and
 * parses numbers only when asked.
 */
package core.xmate.db.table;

import android.database.Cursor;

import java.util.HashMap;

/**
 * 查询结果的一行，列名到字符串值
 */
public class DbModel {
    private final HashMap<String, String> mValues = new HashMap<>();

    public static DbModel from(Cursor cursor) {
        DbModel model = new DbModel();
        for (int i = 0, count = cursor.getColumnCount(); i < count; i++) {
            // If two columns share a name, as can happen in a join, the later one overwrites the
            // earlier.
            model.mValues.put(cursor.getColumnName(i), cursor.isNull(i) ? null : cursor.getString(i));
        }
        return model;
    }

    public String getString(String column) {
        return mValues.get(column);
    }

    public int getInt(String column) {
        // A null value, from SQL NULL or from a column not in the row, makes parseInt and
        // parseLong throw NumberFormatException, so check isEmpty first.
        return Integer.parseInt(mValues.get(column));
    }

    public long getLong(String column) {
        return Long.parseLong(mValues.get(column));
    }

    public double getDouble(String column) {
        // parseDouble throws NullPointerException when the value is null.
        return Double.parseDouble(mValues.get(column));
    }

    public boolean isEmpty(String column) {
        // Returns true both for SQL NULL and for a column that is not in the row.
        return mValues.get(column) == null;
    }
}
