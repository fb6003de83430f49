/*
 * Makes every request wait until the user's locally summed credits have been pushed to the server
 * once. The first action to find the once-synced flag unset takes a class-wide lock, sums the
 * stored credit, sends it through SynchronizeUserActionV2 and sets the flag. After that, proceed
 * goes straight to the normal request.
 */
package com.cs.bd.luckydog.core.http.api;

import com.cs.bd.luckydog.core.db.Db;
import com.cs.bd.luckydog.core.db.earn.CreditResult;
import com.cs.bd.luckydog.core.db.earn.QueryCreditSumDao;
import com.cs.bd.luckydog.core.helper.config.Configs;
import com.cs.bd.luckydog.core.util.LogUtils;

import java.lang.reflect.Type;
import java.math.BigDecimal;

/**
 * 确保请求前先向服务器同步用户数据
 * 一旦同步成功会写入本地标记，服务器对已同步的用户返回10009错误
 * 即视为同步成功
 */
public class AbsSyncAction<T> extends LuckyDogAction<T> {

    public AbsSyncAction(String action, Type bodyType, String apiPath) {
        super(action, bodyType, apiPath);
    }

    @Override
    public T proceed() throws Exception {
        proceedSync();
        return superProceed();
    }

    private T superProceed() throws Exception {
        return super.proceed();
    }

    private void proceedSync() throws Exception {
        boolean syncDone = Configs.getInstance(mContext).getCtrlConfig().isOnceSynced();
        // The sync action itself is excluded, otherwise its own proceed would try to sync again.
        if (!syncDone && !(this instanceof SynchronizeUserActionV2)) {
            synchronized (AbsSyncAction.class) {
                // Checked again under the lock so a waiting thread skips the sync another thread
                // just finished.
                syncDone = Configs.getInstance(mContext).getCtrlConfig().isOnceSynced();
                if (!syncDone) {
                    final QueryCreditSumDao data = new QueryCreditSumDao(mContext.getApplicationContext());
                    CreditResult result = Db.getInstance(mContext).access(data).exec(null);
                    BigDecimal money = result.getSumVal(2);
                    BigDecimal token = result.getSumVal(1);
                    try {
                        LogUtils.d(mTag, "proceed: 发起用户数据同步");
                        // The sum read with key 2 is sent as a decimal string and the one read
                        // with key 1 as an int, with intValue dropping any fraction.
                        new SynchronizeUserActionV2(money.toString(), token.intValue()).proceed();
                    } catch (Exception e) {
                        if (e instanceof ApiException) {
                            ApiException api = (ApiException) e;
                            if (api.mErr == RespCode.DUPLICATED_SYNC) {
                                // 服务器已同步
                            } else {
                                // other api exception
                                Configs.getInstance(mContext).getCtrlConfig().setOnceSynced();
                                // Any other API error also sets the flag before being rethrown, so
                                // the sync is not retried. Non-API errors leave the flag unset and
                                // the next call tries again.
                                throw e;
                            }
                        } else {
                            // non-api exception
                            throw e;
                        }
                    }
                    Configs.getInstance(mContext).getCtrlConfig().setOnceSynced();
                }
            }
        }
    }
}
