package com.gg0;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.activity.base.ProxyActivity;
import com.cs.bd.luckydog.core.activity.feedback.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {

    @Test
    public void feedbackWithAPictureReachesTheServer() throws Exception {
        final GameHost host = GameHost.started();
        try {
            FeedbackActivity.startActivity(host.app);
            assertTrue(host.waitFor(() -> host.screen(FeedbackActivity.class) != null, 10000));
            final ProxyActivity screen = host.screen(FeedbackActivity.class);
            host.pump();
            ((EditText) screen.findViewById(R.id.editText_Opinion_content)).setText("The slot froze");
            ((EditText) screen.findViewById(R.id.editText_Opinion_email)).setText("ada@example.com");

            // the player picks a picture
            Uri picture = Uri.parse("content://media/external/images/1");
            shadowOf(host.app.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[64]));
            ((android.view.View) screen.findViewById(R.id.textView_Opinion_picture_count).getParent()).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
            assertTrue(host.waitFor(() -> screen.findViewById(R.id.iv_picture) instanceof ImageView, 10000));

            screen.findViewById(R.id.textView_Opinion_submit).performClick();
            assertTrue(host.waitFor(() -> !host.server.getFeedback(host.did()).isEmpty(), 10000));
            List<String> feedback = host.server.getFeedback(host.did());
            assertTrue(feedback.get(0), feedback.get(0).contains("The slot froze") && feedback.get(0).contains("/uploads/feedback/"));
            assertTrue(host.waitFor(screen::isFinishing, 10000));
        } finally {
            host.stop();
        }
    }
}
