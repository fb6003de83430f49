/*
 * A single, process-wide database that adds signing to writes. save, saveOrUpdate and update each
 * wrap the data in SaveVerifibleDao or UpdateVerifibleDao together with the signer taken from
 * Configs, then run it through access. The schema history lists only Version_1, which creates the
 * credit and lottery record tables.
 */
package com.cs.bd.luckydog.core.db;

import android.content.Context;

import com.cs.bd.luckydog.core.Params;
import com.cs.bd.luckydog.core.db.dao.SaveVerifibleDao;
import com.cs.bd.luckydog.core.db.dao.UpdateVerifibleDao;
import com.cs.bd.luckydog.core.helper.config.Configs;

import core.xmate.db.AutoDb;
import core.xmate.db.DbException;
import core.xmate.db.DbManager;

import java.util.ArrayList;
import java.util.List;

public class Db extends BaseDb {
    /**
     * The integration prefix is part of the file name, so each prefix gets its own database file.
     */
    private static final String DB_NAME = "lucky_dog_sdk-"+ Params.getIntegrationPrefix() +".db";
    private static final List<Class<? extends AutoDb.IVersion>> DB_VERSIONS = new ArrayList<>();
    static {
        DB_VERSIONS.add(Version_1.class);
    }

    private volatile static Db instance = null;
    /**
     * Double-checked locking on a volatile field builds one instance. The context of the first
     * call is used, and later callers' contexts are ignored.
     */
    public static Db getInstance(Context context) {
        if (instance == null) {
            synchronized (Db.class) {
                if (instance == null) {
                    instance = new Db(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private final Context context;
    private final VerifibleTable.ISigner mSigner;
    private Db(Context context) {
        super(context, DB_NAME, DB_VERSIONS);
        this.context = context.getApplicationContext();
        // The signer is read once here and used for every later signed write.
        this.mSigner = Configs.getInstance(context).getSigner();
    }

    @Override
    public DaoTask<Void> save(Object data) {
        // The boolean is the only difference between this and saveOrUpdate.
        return super.access(new SaveVerifibleDao(mSigner, data, false));
    }

    @Override
    public DaoTask<Void> saveOrUpdate(Object data) {
        return super.access(new SaveVerifibleDao(mSigner, data, true));
    }

    public DaoTask<Void> update(Object data) {
        return super.access(new UpdateVerifibleDao(mSigner, data));
    }


    public static class Version_1 implements AutoDb.IVersion {
        @Override
        public void onUpgrade(DbManager db) throws DbException {
            db.createTableIfNotExist(CreditRecordV1.class);
            db.createTableIfNotExist(LotteryRecordV1.class);
        }
    }
}
