/*
 * Sends feedback with one picture through the feedback screen and checks what the server received.
 * The picture comes back from a shadowed content picker, and is compressed behind a loading
 * dialog. Submitting uploads it, and the text stored on the server holds the message and one
 * upload path.
 */
package com.gg0;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.activity.base.ProxyActivity;
import com.cs.bd.luckydog.core.activity.feedback.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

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
            // Started with the application context; pump builds the ProxyActivity from the started
            // intent.
            FeedbackActivity.startActivity(host.app);
            assertTrue(host.waitFor(() -> host.screen(FeedbackActivity.class) != null, 10000));
            final ProxyActivity screen = host.screen(FeedbackActivity.class);
            // Lets the screen finish setting up before its fields are filled.
            host.pump();
            ((EditText) screen.findViewById(R.id.editText_Opinion_content)).setText("The slot froze");
            ((EditText) screen.findViewById(R.id.editText_Opinion_email)).setText("ada@example.com");

            // the player picks a picture
            Uri picture = Uri.parse("content://media/external/images/1");
            // 64 zero bytes under the content URI, so the screen can open the picked picture
            // through the resolver.
            shadowOf(host.app.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[64]));
            ((android.view.View) screen.findViewById(R.id.textView_Opinion_picture_count).getParent()).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            // Delivers the picked URI as the picker's result, as the system would.
            shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
            // each compression shows a loading dialog until it is done
            assertTrue(host.waitFor(() -> screen.findViewById(R.id.iv_picture) instanceof ImageView
                    && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing), 10000));
            // One picture added, out of four allowed.
            assertEquals("1/4", ((TextView) screen.findViewById(R.id.textView_Opinion_picture_count)).getText().toString());

            screen.findViewById(R.id.textView_Opinion_submit).performClick();
            assertTrue(host.waitFor(() -> !host.server.getFeedback(host.did()).isEmpty(), 10000));
            List<String> feedback = host.server.getFeedback(host.did());
            assertEquals(1, feedback.size());
            assertTrue(feedback.get(0), feedback.get(0).contains("The slot froze"));
            // A split with limit -1 keeps empty trailing parts, so exactly 2 parts means the
            // upload path appears once: one picture, uploaded once.
            assertEquals(feedback.get(0), 2, feedback.get(0).split("/uploads/feedback/", -1).length);
            // The screen closes itself once the feedback is sent.
            assertTrue(host.waitFor(screen::isFinishing, 10000));
        } finally {
            host.stop();
        }
    }
}
