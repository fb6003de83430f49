/*
 * Opens a SQLite database file on first use and brings it to the version given by the length of
 * the version list. The classes from the stored version's index to the end of the list are each
 * created through their no-arg constructor and their onUpgrade run, all inside one transaction.
 * The stored version is then set to the list size. get() opens the database only once, using
 * double-checked locking on a volatile field, and after that returns the same DbManager.
 */
package core.xmate.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 按名字打开（可指定目录）的数据库，版本号即版本列表的长度：打开时在一个事务里依次执行
 * 尚未执行过的各版本的 {@link IVersion#onUpgrade(DbManager)}
 */
public class AutoDb {

    /**
     * 一个数据库版本，以无参构造函数创建
     */
    public interface IVersion {
        void onUpgrade(DbManager db) throws DbException;
    }

    private final File mFile;
    /**
     * Copied from the caller's list, so later changes to that list don't move the target version.
     * Index i holds the step that takes the database from version i to i + 1.
     */
    private final List<Class<? extends IVersion>> mVersions;
    private volatile DbManager mManager;

    public AutoDb(Context context, String dbName, List<Class<? extends IVersion>> dbVersions) {
        this(context.getDatabasePath(dbName), dbVersions);
    }

    public AutoDb(Context context, File inDir, String dbName, List<Class<? extends IVersion>> dbVersions) {
        this(new File(inDir, dbName), dbVersions);
    }

    private AutoDb(File file, List<Class<? extends IVersion>> dbVersions) {
        mFile = file;
        mVersions = new ArrayList<>(dbVersions);
    }

    /**
     * 首次调用时打开并升级数据库
     */
    public DbManager get() throws DbException {
        if (mManager == null) {
            synchronized (this) {
                if (mManager == null) {
                    mManager = open();
                }
            }
        }
        return mManager;
    }

    private DbManager open() throws DbException {
        File dir = mFile.getParentFile();
        // A file name with no directory part has a null parent and needs no directory. Otherwise a
        // missing directory is created, and failing to create it aborts the open.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new DbException("Unable to create " + dir);
        }
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(mFile, null);
        DbManager manager = new DbManager(db);
        int target = mVersions.size();
        // Example: with a stored version of 1 and three classes, the classes at indexes 1 and 2
        // run and the version becomes 3. With a stored version at or above the list size, nothing
        // runs.
        if (db.getVersion() < target) {
            db.beginTransaction();
            try {
                for (int v = db.getVersion(); v < target; v++) {
                    mVersions.get(v).newInstance().onUpgrade(manager);
                }
                db.setVersion(target);
                db.setTransactionSuccessful();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new DbException(e);
            } finally {
                db.endTransaction();
            }
        }
        return manager;
    }
}
