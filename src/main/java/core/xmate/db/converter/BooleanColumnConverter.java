/*
 * Maps a nullable Boolean field to an INTEGER column: true is stored as 1, false as 0, and null as
 * SQL NULL.
 */
package core.xmate.db.converter;

import android.database.Cursor;

import core.xmate.db.sqlite.ColumnDbType;

public class BooleanColumnConverter implements ColumnConverter<Boolean> {
    @Override
    public Boolean getFieldValue(final Cursor cursor, int index) {
        // Any stored integer other than 1, for example 2 or -1, reads back as false.
        return cursor.isNull(index) ? null : cursor.getInt(index) == 1;
    }

    @Override
    public Object fieldValue2DbValue(Boolean fieldValue) {
        return fieldValue == null ? null : fieldValue ? 1 : 0;
    }

    @Override
    public ColumnDbType getColumnDbType() {
        return ColumnDbType.INTEGER;
    }
}
