/*
 * Holds one SQL string with its positional bind arguments, and hands the arguments out either as
 * objects or as strings.
 */
package core.xmate.db.sqlite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 一条 SQL 及其绑定参数
 */
public class SqlInfo {
    private final String mSql;
    private final List<Object> mBindArgs = new ArrayList<>();

    public SqlInfo(String sql, Object... bindArgs) {
        mSql = sql;
        // A null array, as from new SqlInfo(sql, (Object[]) null), leaves the statement with no
        // arguments.
        if (bindArgs != null) {
            mBindArgs.addAll(Arrays.asList(bindArgs));
        }
    }

    public String getSql() {
        return mSql;
    }

    public Object[] getBindArgs() {
        // Each call returns a new array, so callers cannot change the stored arguments.
        return mBindArgs.toArray();
    }

    public String[] getBindArgsAsStrArray() {
        String[] args = new String[mBindArgs.size()];
        for (int i = 0; i < args.length; i++) {
            Object arg = mBindArgs.get(i);
            // A null stays null so that it binds as SQL NULL rather than as the text "null".
            args[i] = arg != null ? arg.toString() : null;
        }
        return args;
    }
}
