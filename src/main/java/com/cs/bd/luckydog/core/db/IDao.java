/*
 * A single operation run against a DbManager that returns a typed result or throws DbException.
 */
package com.cs.bd.luckydog.core.db;

import core.xmate.db.DbException;
import core.xmate.db.DbManager;

/**
 * 在数据库上执行的一次操作，见 {@link BaseDb#access(IDao)}
 */
public interface IDao<T> {
    T access(DbManager db) throws DbException;
}
