/*
 * A checked exception for a failed database operation, carrying either a message or the underlying
 * cause.
 */
package core.xmate.db;

/**
 * 数据库操作失败
 */
public class DbException extends Exception {
    public DbException(String msg) {
        super(msg);
    }

    public DbException(Throwable cause) {
        super(cause);
    }
}
