/*
 * Runs inserts, updates, deletes and queries on one SQLiteDatabase, using TableEntity to map
 * annotated classes to tables, columns and ContentValues. Inserts go through write(), which
 * handles a whole list in one transaction and stores generated keys back into the objects. Reads
 * build a SqlInfo holding SQL and bind args, then turn each cursor row into an entity through
 * CursorIterator or into a DbModel string map. The inner Selector collects WHERE conditions and
 * their args and hands the finished SqlInfo back to the outer query methods. Platform
 * SQLiteExceptions are rethrown as the checked DbException.
 */
package core.xmate.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import core.xmate.db.sqlite.CursorIterator;
import core.xmate.db.sqlite.SqlInfo;
import core.xmate.db.table.DbModel;
import core.xmate.db.table.TableEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个数据库的增删改查；所有值都以参数绑定
 */
public class DbManager {
    private final SQLiteDatabase mDb;

    /**
     * Package-private, so only code in this package, such as AutoDb, creates an instance.
     */
    DbManager(SQLiteDatabase db) {
        mDb = db;
    }

    public void createTableIfNotExist(Class<?> table) throws DbException {
        execNonQuery(new SqlInfo(TableEntity.get(table).createTableSql()));
    }

    /**
     * 插入一条或一列表的记录；自增主键为空时由数据库生成并回写
     */
    public void save(Object data) throws DbException {
        // With CONFLICT_ABORT a duplicate key fails the insert, so write() throws and the
        // transaction covering the whole list rolls back.
        write(data, SQLiteDatabase.CONFLICT_ABORT);
    }

    /**
     * 主键已存在时替换那条记录
     */
    public void saveOrUpdate(Object data) throws DbException {
        // With CONFLICT_REPLACE the row holding the same key is removed and the new row is
        // inserted in its place.
        write(data, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void update(Object data) throws DbException {
        // Each element is matched by its id column alone, and no transaction wraps the loop, so a
        // failure partway leaves the earlier elements updated. The returned row count is not
        // checked, so an id that matches no row changes nothing and raises no error.
        for (Object one : list(data)) {
            TableEntity<?> entity = TableEntity.get(one.getClass());
            Object id = entity.getId(one);
            try {
                // Passing true to toValues also writes the id column. The id is bound as its
                // String.valueOf form.
                mDb.update(quote(entity.getName()), entity.toValues(one, true), quote(entity.getIdName()) + "=?",
                        new String[]{String.valueOf(id)});
            } catch (SQLiteException e) {
                throw new DbException(e);
            }
        }
    }

    /**
     * 删除表中所有记录
     */
    public void delete(Class<?> table) throws DbException {
        try {
            // A null where clause deletes every row; the table itself remains.
            mDb.delete(quote(TableEntity.get(table).getName()), null, null);
        } catch (SQLiteException e) {
            throw new DbException(e);
        }
    }

    public <T> T findById(Class<T> table, Object idVal) throws DbException {
        TableEntity<T> entity = TableEntity.get(table);
        // Reuses Selector with an "=" condition on the id column. getIdName throws DbException if
        // the class has no id field.
        List<T> result = selector(table).where(entity.getIdName(), "=", idVal).findAll();
        return result.isEmpty() ? null : result.get(0);
    }

    public <T> List<T> findAll(Class<T> table) throws DbException {
        return selector(table).findAll();
    }

    public <T> Selector<T> selector(Class<T> table) {
        return new Selector<>(TableEntity.get(table));
    }

    public List<DbModel> findDbModelAll(SqlInfo sqlInfo) throws DbException {
        List<DbModel> result = new ArrayList<>();
        Cursor cursor = query(sqlInfo);
        try {
            // The finally block closes the cursor even if converting a row fails. Every value is
            // kept as a string in the DbModel.
            while (cursor.moveToNext()) {
                result.add(DbModel.from(cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public DbModel findDbModelFirst(SqlInfo sqlInfo) throws DbException {
        List<DbModel> result = findDbModelAll(sqlInfo);
        return result.isEmpty() ? null : result.get(0);
    }

    public <T> List<T> findModelAll(Class<T> model, SqlInfo sqlInfo) throws DbException {
        List<T> result = new ArrayList<>();
        CursorIterator<T> iterator = new CursorIterator<>(query(sqlInfo), TableEntity.get(model));
        try {
            T t;
            // moveToNext returns null after the last row, which ends the loop. A conversion
            // failure arrives here already turned back into a DbException.
            while ((t = moveToNext(iterator)) != null) {
                result.add(t);
            }
        } finally {
            iterator.close();
        }
        return result;
    }

    public <T> T findModelFirst(Class<T> model, SqlInfo sqlInfo) throws DbException {
        List<T> result = findModelAll(model, sqlInfo);
        return result.isEmpty() ? null : result.get(0);
    }

    public void execNonQuery(SqlInfo sqlInfo) throws DbException {
        try {
            // execSQL binds the arguments as objects, so they keep their Java types.
            mDb.execSQL(sqlInfo.getSql(), sqlInfo.getBindArgs());
        } catch (SQLiteException e) {
            throw new DbException(e);
        }
    }

    private Cursor query(SqlInfo sqlInfo) throws DbException {
        try {
            // rawQuery accepts only string bind arguments, so each value is passed as its toString
            // form and a null stays null.
            return mDb.rawQuery(sqlInfo.getSql(), sqlInfo.getBindArgsAsStrArray());
        } catch (SQLiteException e) {
            throw new DbException(e);
        }
    }

    private void write(Object data, int conflict) throws DbException {
        // A single object is wrapped into a one-element list so both forms share one path. Each
        // element's class is looked up on its own, so one list may mix entity classes.
        List<?> all = list(data);
        mDb.beginTransaction();
        try {
            for (Object one : all) {
                TableEntity<?> entity = TableEntity.get(one.getClass());
                // An auto id that is null or 0 is left out of the values so that SQLite assigns
                // it. Any other id is written as given.
                boolean noId = entity.hasNoId(one);
                ContentValues values = entity.toValues(one, !noId);
                long rowId = mDb.insertWithOnConflict(quote(entity.getName()), null, values, conflict);
                // A return of -1 means the insert failed. Throwing here skips
                // setTransactionSuccessful, so every row already inserted in this call is rolled
                // back too.
                if (rowId == -1) {
                    throw new DbException("Unable to write " + one);
                }
                // Example: saving an entity whose int id is 0, into an AUTOINCREMENT table whose
                // highest used rowid is 41, returns 42 and sets the field to 42.
                if (noId) {
                    entity.setAutoId(one, rowId);
                }
            }
            mDb.setTransactionSuccessful();
        } catch (SQLiteException e) {
            // Only SQLiteException is converted here; a DbException from TableEntity passes
            // through unchanged. In both cases endTransaction rolls back.
            throw new DbException(e);
        } finally {
            mDb.endTransaction();
        }
    }

    private static List<?> list(Object data) {
        if (data instanceof List) {
            return (List<?>) data;
        }
        List<Object> one = new ArrayList<>();
        one.add(data);
        return one;
    }

    /**
     * CursorIterator reports conversion failures as a RuntimeException with a DbException cause.
     * That cause is rethrown in its checked form, and any other runtime error is rethrown
     * unchanged.
     */
    private static <T> T moveToNext(CursorIterator<T> iterator) throws DbException {
        try {
            return iterator.moveToNext();
        } catch (RuntimeException e) {
            if (e.getCause() instanceof DbException) {
                throw (DbException) e.getCause();
            }
            throw e;
        }
    }

    private static String quote(String name) {
        // Double quotes mark the name as an SQL identifier, so reserved words can serve as table
        // or column names.
        return '"' + name + '"';
    }

    /**
     * 带条件的查询，条件之间以 AND 连接
     */
    public class Selector<T> {
        private final TableEntity<T> mEntity;
        /**
         * mWhere and mArgs grow together: the n-th "?" in mWhere binds the n-th element of mArgs.
         */
        private final StringBuilder mWhere = new StringBuilder();
        private final List<Object> mArgs = new ArrayList<>();

        Selector(TableEntity<T> entity) {
            mEntity = entity;
        }

        /**
         * @param op 比较运算符，如 =、&lt;、&gt;=
         */
        public Selector<T> where(String column, String op, Object value) {
            if (mWhere.length() > 0) {
                mWhere.append(" AND ");
            }
            // The column is quoted and the value is bound, but op is inserted as given, so it must
            // be a valid SQL operator. Example: where("age", ">=", 18) then where("vip", "=",
            // true) builds "age" >= ? AND "vip" = ? with the args 18 and the converted boolean.
            mWhere.append(quote(column)).append(' ').append(op).append(" ?");
            // Booleans go through the same converter that writes boolean columns, so they compare
            // against the stored form. All other values are bound unchanged.
            mArgs.add(value instanceof Boolean ? TableEntity.toDbValue(Boolean.class, value) : value);
            return this;
        }

        private SqlInfo sql(String what) {
            String sql = "SELECT " + what + " FROM " + quote(mEntity.getName())
                    + (mWhere.length() > 0 ? " WHERE " + mWhere : "");
            return new SqlInfo(sql, mArgs.toArray());
        }

        public long count() throws DbException {
            // COUNT(*) always returns exactly one row. The alias lets DbModel find the value by
            // name, and the 0 fallback only applies if no row comes back.
            DbModel model = findDbModelFirst(sql("COUNT(*) AS count"));
            return model != null ? model.getLong("count") : 0;
        }

        public List<T> findAll() throws DbException {
            // Conditions are never cleared, so the same selector can run more than once with
            // identical results.
            return findModelAll(mEntity.getType(), sql("*"));
        }

        public CursorIterator<T> queryIterator() throws DbException {
            // Rows are read only as the caller advances. The caller owns the returned iterator and
            // must close it to release the cursor.
            return new CursorIterator<>(query(sql("*")), mEntity);
        }
    }
}
