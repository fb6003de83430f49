/*
 * Unit-tests the flow.frame library under Robolectric. It covers key derivation, AES and RSA round
 * trips, JSON beans, the order of async Task callbacks, and a proxy activity passing its life
 * cycle to each Fun. It also covers the ad requester's load, failure and video-finish paths
 * through a hand-made ad service, and the flags DummyActivity starts with. Work posted to the main
 * looper runs only when a test idles it with shadowOf(...).idle(), so callbacks land at those
 * points. RecordingFun.CALLS is static, so the life-cycle test clears it first.
 */
package flow.frame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.cs.bd.luckydog.core.Params;

import flow.frame.activity.AbsProxyActivity;
import flow.frame.activity.ActivityProxy;
import flow.frame.activity.Fun;
import flow.frame.activity.FunProxy;
import flow.frame.ad.AdType;
import flow.frame.ad.dummy.DummyActivity;
import flow.frame.ad.opt.AbsAdOpt;
import flow.frame.ad.requester.AdRequester;
import flow.frame.lib.IAdHelper;
import android.support.v4.util.Pair;

import flow.frame.async.CancelException;
import flow.frame.async.CoreTask;
import flow.frame.async.Task;
import flow.frame.async.TaskListenerImpl;
import flow.frame.crypto.AESCrypto;
import flow.frame.crypto.KeyDerivator;
import flow.frame.crypto.RSACrypto;
import flow.frame.util.EncodeUtil;
import flow.frame.util.JSON;
import flow.frame.util.JSONBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    @Test
    public void derivedKeyEncryptsAndDecryptsOnlyWithTheSameSalt() throws Exception {
        // A fixed 16-byte salt makes the derived key repeatable, which the next assertions rely
        // on.
        byte[] salt = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};
        byte[] key = new KeyDerivator.Builder("password", 128).setSecureSalt(salt).build().deriveKey();
        // A length of 128 bits gives 16 bytes.
        assertEquals(16, key.length);
        // A cloned salt gives the same key, so the result depends on the salt's bytes, not on the
        // array object.
        assertArrayEquals(key, new KeyDerivator.Builder("password", 128).setSecureSalt(salt.clone()).build().deriveKey());

        AESCrypto aes = new AESCrypto.Builder().setKey(key).build();
        assertEquals("secret text", aes.decryptBase64(aes.encryptBase64("secret text")));
        String hex = aes.encryptHex("secret text");
        assertEquals("secret text", aes.decryptHex(hex));

        // Changing one salt byte must give a different key for the same password.
        salt[0] = 99;
        byte[] otherKey = new KeyDerivator.Builder("password", 128).setSecureSalt(salt).build().deriveKey();
        AESCrypto other = new AESCrypto.Builder().setKey(otherKey).build();
        // Only inequality with the plain text is asserted, so any result from the wrong key passes
        // unless it is the original text.
        assertNotEquals("secret text", other.decryptHexSafe(hex));
    }

    @Test
    public void aesKeepsTheGivenCharsetAndTakesAnIvMode() throws Exception {
        byte[] key = new byte[16];
        AESCrypto utf16 = new AESCrypto.Builder().setKey(key).setCharset(StandardCharsets.UTF_16LE).build();
        // Decrypting to raw bytes yields the UTF-16LE encoding of the text, which shows that
        // encryption used the builder's charset.
        assertArrayEquals("é".getBytes(StandardCharsets.UTF_16LE), utf16.decrypt(EncodeUtil.decodeBase64(utf16.encryptBase64("é"))));

        AESCrypto cbc = new AESCrypto.Builder().setKey(key).setMode(AESCrypto.Mode.CBC).build();
        String once = cbc.encryptBase64("secret text");
        assertEquals("secret text", cbc.decryptBase64(once));
        // A second CBC encryption of the same text comes out different, so the output is not fixed
        // by the key and the text alone.
        assertNotEquals(once, cbc.encryptBase64("secret text"));
    }

    @Test
    public void rsaSignatureVerifiesOnlyTheSignedData() {
        // A new key pair on each run: first is the private key and second the public key, both as
        // Base64 text, as the load calls below use them.
        Pair<String, String> pair = RSACrypto.genKeyPairBase64();
        String sign = RSACrypto.DEFAULT.sign(RSACrypto.loadPrivateKey(pair.first), "data");
        assertTrue(RSACrypto.DEFAULT.verify(RSACrypto.loadPublicKey(pair.second), "data", sign));
        // Adding one character to the data makes the same signature fail.
        assertFalse(RSACrypto.DEFAULT.verify(RSACrypto.loadPublicKey(pair.second), "data!", sign));
    }

    /**
     * Plain fields with no accessors, so the round trip below must carry fields directly.
     */
    static class Bean extends JSONBean {
        int count;
        String name;
    }

    @Test
    public void jsonBeanRoundTripsThroughItsString() {
        Bean bean = new Bean();
        bean.count = 3;
        bean.name = "a";
        // toString gives the bean's JSON text, which JSON.from reads back into a new Bean.
        Bean back = JSON.from(bean.toString(), Bean.class);
        assertEquals(3, back.count);
        assertEquals("a", back.name);
        // Text that is not JSON gives null rather than throwing.
        assertEquals(null, JSON.parse("not json"));
    }

    @Test
    public void asyncTaskReportsSuccessFailureAndCancel() throws Exception {
        assertEquals("[start, success:42, done]", run(Task.from(42).async(), null));
        // An exception thrown in exec reaches onFailure, and onDone still follows it.
        assertEquals("[start, failure:IllegalStateException, done]", run(new Task<Void, Integer>() {
            @Override
            public Integer exec(Void aVoid) {
                throw new IllegalStateException();
            }
        }.async(), null));

        // The latch holds the slow task inside exec, so the cancel in run lands while it is
        // running.
        final CountDownLatch latch = new CountDownLatch(1);
        CoreTask<Void, Void, Integer> slow = new Task<Void, Integer>() {
            @Override
            public Integer exec(Void aVoid) throws Exception {
                latch.await();
                return 1;
            }
        }.async();
        // The task would return 1 once released, but after the cancel the listener gets a
        // CancelException instead of success.
        String events = run(slow, latch);
        assertEquals("[start, failure:CancelException, done]", events);
        assertTrue(slow.getException() instanceof CancelException);
    }

    /**
     * Runs the task; with a latch the task is cancelled first and then let go.
     */
    /** Records the life cycle calls that reach it. */
    public static class RecordingFun extends Fun implements Runnable {
        /**
         * Shared by every instance and every test, so any test that reads it must clear it first.
         */
        static final List<String> CALLS = new ArrayList<>();
        final String name;

        RecordingFun(String name) {
            this.name = name;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            CALLS.add(name + ".create");
        }

        @Override
        public void onResume() {
            super.onResume();
            // Recorded after super.onResume, so "true" shows the resumed flag is already set when
            // the subclass runs.
            CALLS.add(name + ".resume:" + isResumed());
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            CALLS.add(name + ".destroy");
        }

        /**
         * Empty on purpose: implementing Runnable only lets getEvent(Runnable.class) find this
         * Fun.
         */
        @Override
        public void run() {
        }
    }

    public static class TwoFunProxy extends FunProxy {
        @Override
        protected List<Fun> onCreateFun(Activity activity, Context resContext) {
            // The plain Fun implements no Runnable and records nothing; view comes before data,
            // and the expected call order follows this list.
            return Arrays.<Fun>asList(new Fun(), new RecordingFun("view"), new RecordingFun("data"));
        }
    }

    public static class HostActivity extends AbsProxyActivity {
        /**
         * Created in the field initialiser so the proxy exists before onCreate runs.
         */
        final TwoFunProxy proxy = new TwoFunProxy();

        @Override
        public ActivityProxy getProxy() {
            return proxy;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // onAttach comes before super.onCreate, so the proxy holds the activity by the time
            // onCreate reaches the Funs.
            proxy.onAttach(this, this);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void theProxyLifeCycleReachesEachFunInOrder() {
        RecordingFun.CALLS.clear();
        // setup runs create, start and resume, which produce the create and resume records.
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        // Of the two Runnable Funs, view, the earlier in the list, is the one returned.
        Runnable view = controller.get().proxy.getEvent(Runnable.class);
        assertEquals("view", ((RecordingFun) view).name);
        // pause and stop add no records, since RecordingFun overrides neither of them.
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("view.create", "data.create", "view.resume:true", "data.resume:true",
                "view.destroy", "data.destroy"), RecordingFun.CALLS);
    }

    /**
     * One AdType shared by ToldOpt's constructor, its filter and its loader, so all three refer to
     * the same type.
     */
    static final AdType TYPE = new AdType(99, 1);

    /** An ad service whose loads succeed or fail as told. */
    static class ToldOpt extends AbsAdOpt {
        /**
         * Read on each load, so a test can switch it between prepare calls.
         */
        boolean fail;
        /**
         * Holds the listener from the latest load, so a test can send video-finish and close
         * events by hand.
         */
        IAdHelper.IOutLoaderListener listener;

        ToldOpt() {
            super("ToldOpt", TYPE);
        }

        @Override
        public boolean canHandle(Object adObj) {
            // Only the string "ad", which a successful load reports, is claimed by this service.
            return "ad".equals(adObj);
        }

        @Override
        public void prepare(AdRequester requester, IAdHelper.IAdLoader loader) {
            loader.addFilterType(TYPE);
            loader.addOutAdLoader(TYPE, new IAdHelper.IAdOutLoader() {
                @Override
                public void loadOutAd(Context context, IAdHelper.IOutLoaderListener listener, IAdHelper.IAdSource adSource) {
                    ToldOpt.this.listener = listener;
                    if (fail) {
                        // Code 3 is what getLastAdFailedCode must return afterwards.
                        listener.onException(3);
                    } else {
                        listener.onFinish("ad");
                    }
                }
            });
        }
    }

    @Test
    public void anAdRequesterLoadsThroughTheRegisteredLoaderAndFallsBackOnFailure() {
        ToldOpt opt = new ToldOpt();
        AdRequester requester = new AdRequester("test", RuntimeEnvironment.getApplication(), new Params(), 1, opt);
        assertTrue(requester.isIdle());
        opt.fail = true;
        requester.prepare();
        // The requester is still loading right after prepare, so the outcome takes effect only
        // once the main looper is idled.
        assertTrue(requester.isLoading());
        shadowOf(Looper.getMainLooper()).idle();
        // A failure returns the requester to idle and keeps the failure code.
        assertTrue(requester.isIdle());
        assertEquals(Integer.valueOf(3), requester.getLastAdFailedCode());

        opt.fail = false;
        // The same requester can be prepared again after a failed load.
        requester.prepare();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(requester.isLoaded());
        assertEquals("ad", requester.getLoadedAd().adObj);
    }

    @Test
    public void aRetriedAdReportsItsVideoFinish() {
        ToldOpt opt = new ToldOpt();
        final List<String> events = new ArrayList<>();
        AdRequester requester = new AdRequester("test", RuntimeEnvironment.getApplication(), new Params(), 1, opt).setRetry(1);
        requester.add(new AdRequester.Listener() {
            @Override
            public void onAdVideoFinished(AdRequester requester) {
                events.add("video finished");
            }

            @Override
            public void onAdClosed(AdRequester requester) {
                events.add("closed");
            }
        });
        requester.prepare();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(requester.isLoaded());
        // The events go through the listener that ToldOpt kept from the load, and the requester's
        // listener is checked only after the looper is idled.
        opt.listener.onAdVideoPlayFinish("ad");
        opt.listener.onAdClosed("ad");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("video finished", "closed"), events);
    }

    @Test
    public void aDummyActivityStartsFromTheApplicationInANewTask() {
        // Built on the application context rather than an activity, so the started intent needs
        // FLAG_ACTIVITY_NEW_TASK.
        DummyActivity dummy = new DummyActivity(RuntimeEnvironment.getApplication());
        dummy.startActivityForResult(new Intent(Intent.ACTION_VIEW), 1);
        // Robolectric records started intents instead of launching them, so the flags can be read
        // here.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /**
     * Adds a listener that records each callback by name and starts the task. When given a latch,
     * it cancels the task and then releases the blocked exec. It then idles the main looper in 10
     * ms steps, at most 500 times (about 5 seconds), until done appears, and returns the records
     * as text.
     */
    private static String run(CoreTask<Void, Void, Integer> task, CountDownLatch cancelThenRelease) throws InterruptedException {
        final List<String> events = new ArrayList<>();
        task.add(new TaskListenerImpl<Integer>() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onSuccess(Integer result) {
                events.add("success:" + result);
            }

            @Override
            public void onFailure(Throwable e) {
                events.add("failure:" + e.getClass().getSimpleName());
            }

            @Override
            public void onDone() {
                events.add("done");
            }
        });
        task.exec();
        if (cancelThenRelease != null) {
            // The cancel must come before countDown: if the latch were released first, exec could
            // return 1 and report success.
            task.cancel();
            cancelThenRelease.countDown();
        }
        for (int i = 0; i < 500 && !events.contains("done"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return events.toString();
    }
}
