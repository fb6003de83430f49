/*
 * Reads a string resource named cfg_commerce_custom_domain from the host app's own package at run
 * time and turns it into a Uri. One shared instance is built lazily on the application context.
 */
package flow.frame.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 读取宿主资源 cfg_commerce_custom_domain 中的自定义域名
 */
public class DomainHelper {
    private static volatile DomainHelper sInstance;

    private final Context mContext;

    public static DomainHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DomainHelper.class) {
                if (sInstance == null) {
                    // The application context is stored, so the shared instance holds no Activity,
                    // and only the first caller's context is ever used.
                    sInstance = new DomainHelper(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    private DomainHelper(Context context) {
        mContext = context;
    }

    /**
     * @return 自定义域名，宿主没有配置时为 {@link Uri#EMPTY}
     */
    public Uri getCustomDomain() {
        int id = mContext.getResources().getIdentifier("cfg_commerce_custom_domain", "string", mContext.getPackageName());
        // getIdentifier returns 0 when the resource does not exist, which becomes null here and
        // then Uri.EMPTY.
        String domain = id != 0 ? mContext.getString(id) : null;
        if (TextUtils.isEmpty(domain)) {
            return Uri.EMPTY;
        }
        return Uri.parse(domain.contains("://") ? domain : "http://" + domain);
    }
}
