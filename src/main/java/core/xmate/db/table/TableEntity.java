/*
 * Builds, once per class and then caches, the mapping between an entity class and its table: the
 * table name, the annotated non-static fields of the class and its superclasses, and the id field.
 * From this mapping it generates CREATE TABLE SQL, turns an entity into ContentValues for writes,
 * and fills a new instance from a cursor row for reads. It also detects empty auto ids and stores
 * generated ones back into the entity. Column types follow the Java field type, and booleans are
 * delegated to BooleanColumnConverter so that the stored form, query bindings and read-back all
 * agree.
 */
package core.xmate.db.table;

import android.content.ContentValues;
import android.database.Cursor;

import core.xmate.db.DbException;
import core.xmate.db.annotation.Column;
import core.xmate.db.annotation.Table;
import core.xmate.db.converter.BooleanColumnConverter;
import core.xmate.db.sqlite.ColumnDbType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实体类与表的映射：表名取自 {@link Table}，列取自本类及父类中带 {@link Column} 的字段
 */
public class TableEntity<T> {
    /**
     * Guarded by the synchronized get(). Entries are never removed, so each class is scanned by
     * reflection only once per process.
     */
    private static final Map<Class<?>, TableEntity<?>> CACHE = new HashMap<>();
    private static final BooleanColumnConverter BOOLEAN = new BooleanColumnConverter();

    private final Class<T> mType;
    private final String mName;
    private final List<Field> mColumns = new ArrayList<>();
    /**
     * Null when no field is marked isId, in which case every method that needs the id throws
     * DbException. If several fields are marked, the last one found wins.
     */
    private Field mId;

    @SuppressWarnings("unchecked")
    public static synchronized <T> TableEntity<T> get(Class<T> type) {
        TableEntity<T> entity = (TableEntity<T>) CACHE.get(type);
        if (entity == null) {
            entity = new TableEntity<>(type);
            CACHE.put(type, entity);
        }
        return entity;
    }

    private TableEntity(Class<T> type) {
        mType = type;
        Table table = type.getAnnotation(Table.class);
        mName = table != null ? table.name() : type.getSimpleName();
        // Walks up to, but not including, Object, so superclass columns come after the class's own
        // fields. Java does not guarantee the order of getDeclaredFields within a class.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                // Static fields are skipped even if they carry the annotation.
                if (column == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                // Lets private fields be read and written by reflection.
                field.setAccessible(true);
                if (column.isId()) {
                    mId = field;
                }
                mColumns.add(field);
            }
        }
    }

    public Class<T> getType() {
        return mType;
    }

    public String getName() {
        return mName;
    }

    public String getIdName() throws DbException {
        return name(id());
    }

    private Field id() throws DbException {
        if (mId == null) {
            throw new DbException(mType + " has no id column");
        }
        return mId;
    }

    private static String name(Field field) {
        return field.getAnnotation(Column.class).name();
    }

    private boolean isAutoId() {
        Class<?> t = mId != null ? mId.getType() : null;
        // Only int, long and their wrappers count as auto ids. Returns false when there is no id
        // field, since t is then null.
        return t == int.class || t == long.class || t == Integer.class || t == Long.class;
    }

    public String createTableSql() {
        // Example: a class News with an int id marked isId and a String title gives CREATE TABLE
        // IF NOT EXISTS "News" ("id" INTEGER PRIMARY KEY AUTOINCREMENT, "title" TEXT). An existing
        // table is left unchanged even if fields were added since.
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(mName).append("\" (");
        for (int i = 0; i < mColumns.size(); i++) {
            Field field = mColumns.get(i);
            if (i > 0) {
                sb.append(", ");
            }
            sb.append('"').append(name(field)).append("\" ").append(dbType(field.getType()));
            if (field == mId) {
                sb.append(isAutoId() ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
        }
        return sb.append(')').toString();
    }

    /**
     * @return 主键是否为空值：自增主键为 0 或 null
     */
    public boolean hasNoId(Object entity) throws DbException {
        Object id = get(id(), entity);
        // Example: an Integer id of null or a long id of 0 counts as empty, while a non-numeric id
        // counts as empty only when it is null.
        return id == null || (isAutoId() && ((Number) id).longValue() == 0);
    }

    public Object getId(Object entity) throws DbException {
        return get(id(), entity);
    }

    public void setAutoId(Object entity, long rowId) throws DbException {
        Field id = id();
        try {
            // Field.set will not narrow a long into an int or Integer field, so the rowid is cast
            // first; long and Long fields take it as is.
            if (id.getType() == int.class || id.getType() == Integer.class) {
                id.set(entity, (int) rowId);
            } else {
                id.set(entity, rowId);
            }
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    /**
     * @param withAutoId 为 false 时不写入空的自增主键，让数据库生成
     */
    public ContentValues toValues(Object entity, boolean withAutoId) throws DbException {
        ContentValues values = new ContentValues();
        for (Field field : mColumns) {
            // Only an auto id is ever left out, and only when withAutoId is false; every other
            // field, including a non-auto id, is always written.
            if (field == mId && !withAutoId && isAutoId()) {
                continue;
            }
            // Each field is converted to its stored form, then put with the matching ContentValues
            // overload; a null becomes SQL NULL.
            put(values, name(field), toDbValue(field.getType(), get(field, entity)));
        }
        return values;
    }

    public T fromCursor(Cursor cursor) throws DbException {
        T entity;
        try {
            // Requires an accessible no-arg constructor; any failure while creating the instance
            // becomes a DbException.
            entity = mType.newInstance();
        } catch (Exception e) {
            throw new DbException(e);
        }
        for (Field field : mColumns) {
            int index = cursor.getColumnIndex(name(field));
            // A column missing from the result set, as in a partial SELECT, leaves the field at
            // the value set by the constructor.
            if (index < 0) {
                continue;
            }
            try {
                Object value = readValue(field.getType(), cursor, index);
                // A SQL NULL is not written into a primitive field, because Field.set rejects null
                // there; the field keeps its default instead.
                if (value != null || !field.getType().isPrimitive()) {
                    field.set(entity, value);
                }
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }
        return entity;
    }

    private static Object get(Field field, Object entity) throws DbException {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    private static ColumnDbType dbType(Class<?> t) {
        if (t == boolean.class || t == Boolean.class) {
            // Boolean columns take whatever type the converter declares.
            return BOOLEAN.getColumnDbType();
        } else if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class) {
            return ColumnDbType.INTEGER;
        } else if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return ColumnDbType.REAL;
        } else if (t == byte[].class) {
            return ColumnDbType.BLOB;
        }
        // Any other type, String included, is declared TEXT.
        return ColumnDbType.TEXT;
    }

    public static Object toDbValue(Class<?> t, Object value) {
        if (t == boolean.class || t == Boolean.class) {
            // Boolean values, including null, always go through the converter.
            return BOOLEAN.fieldValue2DbValue((Boolean) value);
        }
        // Values of non-TEXT types pass through as their boxed Java values. An object mapped to
        // TEXT is stored as its toString() text.
        return value == null || dbType(t) != ColumnDbType.TEXT ? value : value.toString();
    }

    private static void put(ContentValues values, String key, Object value) {
        // Each boxed type uses its own ContentValues.put overload so it is stored with that type;
        // any other value falls back to its string form.
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof Integer) {
            values.put(key, (Integer) value);
        } else if (value instanceof Long) {
            values.put(key, (Long) value);
        } else if (value instanceof Short) {
            values.put(key, (Short) value);
        } else if (value instanceof Byte) {
            values.put(key, (Byte) value);
        } else if (value instanceof Float) {
            values.put(key, (Float) value);
        } else if (value instanceof Double) {
            values.put(key, (Double) value);
        } else if (value instanceof byte[]) {
            values.put(key, (byte[]) value);
        } else {
            values.put(key, value.toString());
        }
    }

    private static Object readValue(Class<?> t, Cursor cursor, int index) {
        if (t == boolean.class || t == Boolean.class) {
            // Booleans are handled before the null check, so the converter decides what a NULL
            // reads as.
            return BOOLEAN.getFieldValue(cursor, index);
        } else if (cursor.isNull(index)) {
            return null;
        } else if (t == int.class || t == Integer.class) {
            return cursor.getInt(index);
        } else if (t == long.class || t == Long.class) {
            return cursor.getLong(index);
        } else if (t == short.class || t == Short.class) {
            return cursor.getShort(index);
        } else if (t == byte.class || t == Byte.class) {
            // Cursor has no byte getter, so the int is narrowed, and values outside -128..127 wrap
            // around.
            return (byte) cursor.getInt(index);
        } else if (t == float.class || t == Float.class) {
            return cursor.getFloat(index);
        } else if (t == double.class || t == Double.class) {
            return cursor.getDouble(index);
        } else if (t == byte[].class) {
            return cursor.getBlob(index);
        }
        // Every remaining type, String included, is read as text.
        return cursor.getString(index);
    }
}
