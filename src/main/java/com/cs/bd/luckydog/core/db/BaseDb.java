/*
 * Turns the database operations of AutoDb into deferred tasks. Each method captures its arguments
 * in an anonymous DaoTask, and that task's exec runs the operation on the manager from get() only
 * when the task is executed, not when it is built. Tasks take no input (Void). They yield the
 * query result, or null for writes. Subclasses can override save and saveOrUpdate to send writes
 * through access with their own IDao; Db does this to add signing.
 */
package com.cs.bd.luckydog.core.db;

import android.content.Context;

import core.xmate.db.AutoDb;
import core.xmate.db.sqlite.SqlInfo;
import core.xmate.db.table.DbModel;

import flow.frame.async.Task;

import java.io.File;
import java.util.List;

public abstract class BaseDb extends AutoDb {
	public BaseDb (Context context, String dbName, List<Class<? extends AutoDb.IVersion>> dbVersions) {
		super(context, dbName, dbVersions);
	}

	public BaseDb (Context context, File inDir, String dbName, List<Class<? extends AutoDb.IVersion>> dbVersions) {
		super(context, inDir, dbName, dbVersions);
	}

	/** 简单数据库操作任务 */
	public static abstract class DaoTask<Result> extends Task<Void, Result> {
	}

	/**
	 * Hands the manager to a caller-supplied IDao, so any custom read or write can run as a
	 * DaoTask. Db's signed writes go through here.
	 */
	public <T> DaoTask<T> access (final IDao<T> dao) {
		return new DaoTask<T>() {
			@Override
			public T exec (Void aVoid) throws Exception {
				return dao.access(BaseDb.this.get());
			}
		};
	}

	/**
	 * Counts every row of the table. The raw Class parameter accepts any entity class without a
	 * type check.
	 */
	public DaoTask<Long> count (final Class table) {
		return new DaoTask<Long>() {
			@Override
			public Long exec (Void integer) throws Exception {
				return BaseDb.this.get().selector(table).count();
			}
		};
	}

	/**
	 * Deletes every row of the table, and returns null because the task type is Void.
	 */
	public DaoTask<Void> deleteAll (final Class table) {
		return new DaoTask<Void>() {
			@Override
			public Void exec (Void integer) throws Exception {
				BaseDb.this.get().delete(table);
				return null;
			}
		};
	}

	public <T> DaoTask<T> findById (final Class<T> table, final Object idVal) {
		return new DaoTask<T>() {
			@Override
			public T exec(Void integer) throws Exception {
				return BaseDb.this.get().findById(table, idVal);
			}
		};
	}

	/**
	 * Matches only by equality ("="), and colVal is passed to the query as given.
	 */
	public <T> DaoTask<List<T>> findBy (final Class<T> table, final String colName, final Object colVal) {
		return new DaoTask<List<T>>() {
			@Override
			public List<T> exec(Void v) throws Exception {
				return BaseDb.this.get().selector(table).where(colName, "=", colVal).findAll();
			}
		};
	}

	public <T> DaoTask<List<T>> findAll(final Class<T> table) {
		return new DaoTask<List<T>>() {
			@Override
			public List<T> exec(Void aVoid) throws Exception {
				return BaseDb.this.get().findAll(table);
			}
		};
	}

	/**
	 * Runs arbitrary SQL and returns the rows as untyped DbModel objects, not mapped entities.
	 */
	public DaoTask<List<DbModel>> findDbModelAll(final SqlInfo sqlInfo) {
		return new DaoTask<List<DbModel>>() {
			@Override
			public List<DbModel> exec(Void aVoid) throws Exception {
				return BaseDb.this.get().findDbModelAll(sqlInfo);
			}
		};
	}

	public DaoTask<DbModel> findDbModelFirst(final SqlInfo sqlInfo) {
		return new DaoTask<DbModel>() {
			@Override
			public DbModel exec(Void aVoid) throws Exception {
				return BaseDb.this.get().findDbModelFirst(sqlInfo);
			}
		};
	}

	/**
	 * Maps the rows of a raw SQL query onto the given model class rather than a table lookup.
	 */
	public <T> DaoTask<List<T>> findModelAll(final Class<T> model, final SqlInfo sqlInfo) {
		return new DaoTask<List<T>>() {
			@Override
			public List<T> exec(Void aVoid) throws Exception {
				return BaseDb.this.get().findModelAll(model, sqlInfo);
			}
		};
	}

	public <T> DaoTask<T> findModelFirst(final Class<T> model, final SqlInfo sqlInfo) {
		return new DaoTask<T>() {
			@Override
			public T exec(Void aVoid) throws Exception {
				return BaseDb.this.get().findModelFirst(model, sqlInfo);
			}
		};
	}

	/**
	 * For statements with no result set; the task always returns null.
	 */
	public DaoTask<Void> execNonQuery(final SqlInfo sqlInfo) {
		return new DaoTask<Void>() {
			@Override
			public Void exec(Void aVoid) throws Exception {
				BaseDb.this.get().execNonQuery(sqlInfo);
				return null;
			}
		};
	}

	/**
	 * Plain insert here; Db overrides it so the data is signed before the write.
	 */
	public DaoTask<Void> save(final Object data) {
		return new DaoTask<Void>() {
			@Override
			public Void exec(Void aVoid) throws Exception {
				BaseDb.this.get().save(data);
				return null;
			}
		};
	}

	public DaoTask<Void> saveOrUpdate(final Object data) {
		return new DaoTask<Void>() {
			@Override
			public Void exec(Void aVoid) throws Exception {
				BaseDb.this.get().saveOrUpdate(data);
				return null;
			}
		};
	}
}
