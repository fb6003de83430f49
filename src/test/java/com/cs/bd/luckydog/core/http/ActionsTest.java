/*
 * Runs the SDK's signed HTTP actions against the reward server that a GameHost starts, all from
 * the test thread. Inside a lock on AbsSyncAction.class, it checks when the once-synced flag turns
 * on. It then plays a raffle on the slot the events request returns and claims that play twice.
 * Last, it changes the secret in the same Params object that init received.
 */
package com.cs.bd.luckydog.core.http;

import com.cs.bd.luckydog.core.Params;
import com.cs.bd.luckydog.core.http.api.AbsSyncAction;
import com.cs.bd.luckydog.core.http.api.ApiException;
import com.cs.bd.luckydog.core.http.api.ClaimActionV2;
import com.cs.bd.luckydog.core.http.api.EventsAction;
import com.cs.bd.luckydog.core.http.api.RaffleAction;
import com.cs.bd.luckydog.core.http.api.SynchronizeUserActionV2;
import com.cs.bd.luckydog.core.http.api.UserInfoActionV2;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;
import com.cs.bd.luckydog.core.LuckyDogCore;
import com.cs.bd.luckydog.core.helper.config.Configs;
import com.gg0.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ActionsTest {

    @Test
    public void signedActionsSyncOnceAndTurnErrorCodesIntoApiExceptions() throws Exception {
        // With luckydog.server unset, the constructor starts a local RewardServer with GameHost's
        // key and secret and points the property at it; the finally block stops it.
        GameHost host = new GameHost();
        try {
            Params params = new Params().setApiKey(GameHost.API_KEY).setApiSecret(GameHost.API_SECRET);
            // The first sync runs under this lock, so the requesters that init starts in the
            // background wait for it, and this thread, holding it, syncs first.
            synchronized (AbsSyncAction.class) {
                LuckyDogCore.getInstance().init(host.app, host.app, params);
                // a device that synced before: the server answers 10009, which counts as synced
                new SynchronizeUserActionV2("0.50", 20).proceed();
                // The explicit sync alone leaves the flag unset. Only the user-info request below
                // sets it, and that request returns the 20 points the sync sent.
                assertFalse(Configs.getInstance(host.app).getCtrlConfig().isOnceSynced());
                assertEquals(20, new UserInfoActionV2().proceed().getPoint());
                assertTrue(Configs.getInstance(host.app).getCtrlConfig().isOnceSynced());
            }

            RaffleResp play = new RaffleAction(new EventsAction().proceed().getSlot()).proceed();
            new ClaimActionV2(play).proceed();
            try {
                new ClaimActionV2(play).proceed();
                fail("a second claim must be refused");
            } catch (ApiException e) {
                assertTrue(e.isDuplicatedClaim());
            }

            // The next request is expected to be signed from this same Params object, so after
            // this change the server refuses it.
            params.setApiSecret("not-the-secret");
            try {
                new UserInfoActionV2().proceed();
                fail("a request signed with another secret must be refused");
            } catch (HttpException e) {
                assertTrue(e.getMessage(), e.getMessage().contains("Bad signature"));
            }
        } finally {
            host.stop();
        }
    }
}
