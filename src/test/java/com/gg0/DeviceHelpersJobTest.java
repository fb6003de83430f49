/*
 * Checks the device helpers in Util against Robolectric's shadows: vibration length, screen size
 * and the mail intents. The mail helper is tried twice: first with no activity that handles
 * mailto, then after one is registered, so the second call's intent can be read back.
 */
package com.gg0;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Vibrator;

import com.gg0.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceHelpersJobTest {

    @Test
    public void vibrateMeasureAndMail() throws Exception {
        GameHost host = new GameHost();
        try {
            Util.vibrator(300);
            // The shadow records the last vibration length asked for.
            assertEquals(300, shadowOf((Vibrator) host.game.getSystemService(Vibrator.class)).getMilliseconds());
            assertTrue(Util.getScreenWidth() > 0 && Util.getScreenHeight() > 0);

            Util.sendEmail("help@example.com", "Title", "Body");
            // With nothing registered for mailto, sendEmail starts no activity.
            assertNull("with no mail app nothing starts", shadowOf(host.game).getNextStartedActivity());

            ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
            // Registers a mail compose activity, then a SENDTO filter with the default category
            // and the mailto scheme, so an implicit mailto intent resolves to it.
            shadowOf(host.app.getPackageManager()).addActivityIfNotPresent(mail);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataScheme("mailto");
            shadowOf(host.app.getPackageManager()).addIntentFilterForActivity(mail, filter);

            Util.sendEmailWithCommonInfo("help@example.com", "Title", "Body");
            Intent intent = shadowOf(host.game).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, intent.getAction());
            // The address is sent as a one-item array under EXTRA_EMAIL.
            assertArrayEquals(new String[]{"help@example.com"}, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
            String text = intent.getStringExtra(Intent.EXTRA_TEXT);
            // The body is wrapped with common info: a fixed opening line first, the device model
            // within, and the player's text at the end.
            assertTrue(text, text.startsWith("My problem/suggestion is:") && text.contains(Build.MODEL) && text.endsWith("Body"));
        } finally {
            host.stop();
        }
    }
}
