package com.gg0;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.activity.base.ProxyActivity;
import com.cs.bd.luckydog.core.db.CreditRecordV1;
import com.cs.bd.luckydog.core.db.Db;
import com.cs.bd.luckydog.core.helper.config.Configs;
import com.cs.bd.luckydog.core.service.LuckyDogService;
import com.gg0.companysdk.luckydogsdk.GG0LuckyDogSDK;
import com.unity3d.player.UnityPlayer;

import luckydog.server.RewardServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric, and no more: the game's activity, the Android system that
 * binds LuckyDogService, hands it the commands that were started and builds the activities that
 * were started, and the reward server when the luckydog.server setting names none.
 */
public class GameHost {
    /**
     * These keys are given both to the local server and to the SDK's init, so signatures match.
     */
    public static final String API_KEY = "game-api-key";
    public static final String API_SECRET = "game-api-secret";
    public static final String UPLOAD_KEY = "game-upload-key";
    public static final String UPLOAD_SECRET = "game-upload-secret";

    public final Application app = RuntimeEnvironment.getApplication();
    public final Activity game;
    public final List<ActivityController<?>> screens = new ArrayList<>();
    public RewardServer server;
    private ServiceController<LuckyDogService> mService;
    private int mStartId;

    /**
     * Starts a local server only when no luckydog.server is set. Port 0 lets the system pick a
     * free port, and the setting then points the SDK at it.
     */
    public GameHost() throws Exception {
        String given = System.getProperty("luckydog.server");
        if (given == null || given.isEmpty()) {
            server = new RewardServer(API_KEY, API_SECRET, UPLOAD_KEY, UPLOAD_SECRET, RewardServer.DATA_FILE).start(0);
            System.setProperty("luckydog.server", "http://127.0.0.1:" + server.getPort() + "/");
        }
        // Frames run only as the clock moves, so endless animations don't keep the looper busy.
        ShadowChoreographer.setPaused(true);
        // Becomes UnityPlayer.currentActivity, so anything that looks up the current activity
        // finds this one.
        game = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = game;
    }

    /**
     * Credits that an earlier version of the SDK kept on this device (type 2 cash, type 1 tokens);
     * the SDK syncs them to the server before its first request.
     */
    public void seedLocalCredits(String cash, int tokens) throws Exception {
        // Two legacy records: cash as type 2 and tokens as type 1, each as a string delta.
        Db.getInstance(app).save(record(2, cash)).exec(null);
        Db.getInstance(app).save(record(1, String.valueOf(tokens))).exec(null);
    }

    private static CreditRecordV1 record(int type, String value) {
        return new CreditRecordV1().setTimestamp(System.currentTimeMillis()).setValType(type).setValDelta(value).setRemark("legacy");
    }

    /** Fills and sends the redeem dialog that is showing. */
    public static void redeem(String email) {
        // Takes the newest dialog, so callers pump first to make sure the redeem dialog is the one
        // showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_first_name)).setText("Ada");
        ((EditText) dialog.findViewById(R.id.et_last_name)).setText("Lovelace");
        ((EditText) dialog.findViewById(R.id.et_email)).setText(email);
        ((CheckBox) dialog.findViewById(R.id.iv_privacy)).setChecked(true);
        dialog.findViewById(R.id.tv_btn).performClick();
    }

    /** A host whose game has initialised the SDK and waited until it is ready. */
    public static GameHost started() throws Exception {
        return new GameHost().initSdk();
    }

    /** The game initialises the SDK and waits until it is ready. */
    public GameHost initSdk() throws Exception {
        GG0LuckyDogSDK.init("game-cid", "game-channel", 105, 1, API_KEY, API_SECRET, false, false, UPLOAD_KEY, UPLOAD_SECRET);
        // Fails loudly after 20 seconds, so no test runs against an SDK that is not ready.
        if (!waitFor(GG0LuckyDogSDK::isSDKReady, 20000)) {
            throw new IllegalStateException("The SDK did not get ready");
        }
        return this;
    }

    /** The device id that the SDK sends to the server. */
    public String did() {
        return Configs.getInstance(app).getCtrlConfig().getServerDid();
    }

    /**
     * Tears down in lifecycle order, and only screens not already destroyed.
     */
    public void stop() {
        for (ActivityController<?> screen : screens) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        if (mService != null) {
            mService.destroy();
        }
        // The setting is cleared only when this host started the server, so a server named from
        // outside stays named.
        if (server != null) {
            server.stop();
            System.clearProperty("luckydog.server");
        }
    }

    /** Lets the system run a moment: the main looper, started services and started activities. */
    public void pump() {
        ShadowApplication shadow = shadowOf(app);
        // The clock advances 20 ms, so paused frames and delayed posts get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Intent intent;
        while ((intent = shadow.getNextStartedService()) != null) {
            // Only the first started intent creates the service and registers its binder. Later
            // binds and start commands reach that same instance.
            if (mService == null) {
                mService = Robolectric.buildService(LuckyDogService.class, intent).create();
                shadow.setComponentNameAndServiceForBindService(
                        new ComponentName(app, LuckyDogService.class), mService.get().onBind(intent));
            }
            // Start ids count up from 1 for the life of the host.
            mService.get().onStartCommand(intent, 0, ++mStartId);
            // Idles after each command, so its posts run before the next one.
            shadowOf(Looper.getMainLooper()).idle();
        }
        while ((intent = shadow.getNextStartedActivity()) != null) {
            // Only ProxyActivity intents become screens. Any other started activity is taken off
            // the queue and dropped.
            if (intent.getComponent() != null && ProxyActivity.class.getName().equals(intent.getComponent().getClassName())) {
                screens.add(Robolectric.buildActivity(ProxyActivity.class, intent).setup());
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Pumps until the condition holds, for at most the given time. */
    public boolean waitFor(Callable<Boolean> condition, long millis) throws Exception {
        // The deadline is wall-clock time. Each round pumps, checks, then sleeps 20 ms so
        // background threads can progress.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            pump();
            // A null from the condition counts as not yet.
            if (Boolean.TRUE.equals(condition.call())) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** The newest screen whose proxy is of the given class. */
    public ProxyActivity screen(Class<?> proxy) {
        // Searches newest first, so a screen opened again is found as its latest instance.
        for (int i = screens.size() - 1; i >= 0; i--) {
            ProxyActivity activity = (ProxyActivity) screens.get(i).get();
            // Every screen is a ProxyActivity, so they are told apart by their proxy.
            if (proxy.isInstance(activity.getProxy())) {
                return activity;
            }
        }
        return null;
    }

    /** What the game's scripts received. */
    public static List<String> messages() {
        return UnityPlayer.getMessages();
    }
}
