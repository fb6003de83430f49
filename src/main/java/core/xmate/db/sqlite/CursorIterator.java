/*
 * Turns cursor rows into entities one at a time through TableEntity.fromCursor, returning null
 * once the cursor has no more rows.
 */
package core.xmate.db.sqlite;

import android.database.Cursor;

import core.xmate.db.DbException;
import core.xmate.db.table.TableEntity;

import java.io.Closeable;

/**
 * 逐行把游标读成实体；读完或出错后应关闭。读取失败时抛出包裹 {@link DbException} 的 RuntimeException
 */
public class CursorIterator<T> implements Closeable {
    private final Cursor mCursor;
    private final TableEntity<T> mEntity;

    public CursorIterator(Cursor cursor, TableEntity<T> entity) {
        mCursor = cursor;
        mEntity = entity;
    }

    /**
     * @return 下一行的实体，没有更多行时为 null
     */
    public T moveToNext() {
        if (!mCursor.moveToNext()) {
            return null;
        }
        try {
            return mEntity.fromCursor(mCursor);
        } catch (DbException e) {
            // moveToNext declares no checked exceptions, so the DbException travels inside a
            // RuntimeException for callers to unwrap.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void close() {
        mCursor.close();
    }
}
