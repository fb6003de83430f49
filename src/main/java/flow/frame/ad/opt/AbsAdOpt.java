/*
 * Base for ad handlers that an AdRequester filters, attaches and consults. Each handler carries a
 * tag and the AdTypes it serves. The requester calls onAttach on construction, asks canHandle to
 * find the handler for a returned ad object, and calls destroy on ads that arrive in an unexpected
 * state. prepare is the abstract loading step, and the tellClass helpers let subclasses check that
 * required classes exist.
 */
package flow.frame.ad.opt;

import android.app.Application;

import flow.frame.ad.AdType;
import flow.frame.ad.requester.AdRequester;
import flow.frame.lib.IAdHelper;
import flow.frame.util.FlowLog;

public abstract class AbsAdOpt {

    public static final String TAG = AbsAdOpt.class.getSimpleName();
    private final String mTag;
    private final AdType[] mAdTypes;

    public String getTag() {
        return mTag;
    }

    public AdType[] getAdTypes() {
        return mAdTypes;
    }

    public AbsAdOpt(String tag, AdType... adTypes) {
        mTag = tag;
        mAdTypes = adTypes;
    }

    public void onAttach(AdRequester requester) {

    }

    public void onLoaded(AdRequester requester, Object adObject) {

    }

    public void destroy(AdRequester requester, Object adObject) {

    }

    protected void tellClass(Class... clz) throws Throwable {
        for (Class c : clz) {
            FlowLog.d(mTag, "tellClass: 类路径存在 ：", c);
        }
    }

    protected void tellClientClass(Application application, String... classNames) throws Throwable {
        if (application == null) {
            throw new IllegalStateException("Unable to fetch application instance");
        }

        // Each name is loaded through the application's class loader; a missing class throws from
        // loadClass before the log line and ends the loop.
        ClassLoader classLoader = application.getClassLoader();

        for (String c : classNames) {
            classLoader.loadClass(c);
            FlowLog.d(TAG, "tellClientClass: 类路径存在：", c);
        }
    }

    public abstract boolean canHandle(Object adObj);

    public boolean canUse(Object adObject, AdRequester requester) {
        return true;
    }

    public abstract void prepare(AdRequester requester, IAdHelper.IAdLoader loader) throws Throwable;
}
