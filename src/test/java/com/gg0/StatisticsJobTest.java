/*
 * Checks the game's statistics helpers against the records the statistics client keeps.
 * buildString joins its parts with "||", and each upload call adds one record whose first field is
 * its type number: 101, 103, 105 or 19. The records are read back in upload order. After
 * host.initSdk, opening the detail screen adds the SDK's own records beyond these four.
 */
package com.gg0;

import com.cs.statistic.StatisticsManager;
import com.gg0.companysdk.luckydogsdk.GG0LuckyDogSDK;
import com.gg0.companysdk.statistic.GG0StatisticsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StatisticsJobTest {

    @Test
    public void theGameAndTheSdkUploadToTheStatisticsClient() throws Exception {
        final GameHost host = new GameHost();
        try {
            // Three parts give two separators, and the null middle part becomes an empty field,
            // hence four bars in a row.
            assertEquals("a||||c", GG0StatisticsManager.buildString("a", null, "c"));
            assertEquals("", GG0StatisticsManager.buildString());
            GG0StatisticsManager.init();
            GG0StatisticsManager.enableLog(true);
            GG0StatisticsManager.setDebugMode();
            GG0StatisticsManager.upload101Statistics(7, "op", "obj", "entry", "tab", false);
            GG0StatisticsManager.upload103Statistics(7, "op", "obj", "tab", "entry");
            GG0StatisticsManager.upload105Statistics(7, "op", "obj", "tab", "entry", "o", "ad");
            GG0StatisticsManager.upload19Statistics(true, "channel");

            List<String> records = StatisticsManager.getInstance(host.app).getRecords();
            // The false argument is written as 0 in the sixth field; the 103 and 105 calls take no
            // such flag, and their records carry 1 there.
            assertEquals("101||7||7||obj||op||0||entry||tab||||||", records.get(0));
            assertTrue(records.get(1), records.get(1).startsWith("103||7||7||obj||op||1||entry||tab"));
            assertTrue(records.get(2), records.get(2).startsWith("105||7||7||obj||op||1||entry||tab||||o||ad"));
            // Only the type, the channel field and a -1 field are matched, since the rest of this
            // record is not fixed by the arguments.
            assertTrue(records.get(3), records.get(3).startsWith("19||") && records.get(3).contains("||channel||") && records.get(3).contains("||-1||"));

            host.initSdk();
            GG0LuckyDogSDK.openDetail();
            // The SDK writes these records some time after openDetail, so the count is polled
            // rather than read once.
            assertTrue("the SDK's own statistics follow", host.waitFor(
                    () -> StatisticsManager.getInstance(host.app).getRecords().size() > 4, 10000));
        } finally {
            host.stop();
        }
    }
}
