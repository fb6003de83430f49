/*
 * Reads the SIM country and the active network type from system services, falling back to null or
 * none when a service or value is missing.
 */
package flow.frame.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class DeviceUtils {

    /**
     * @return SIM 卡所在国家的大写代码，没有时为 null
     */
    public static String getCountryFromSim(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = tm != null ? tm.getSimCountryIso() : null;
        // Upper-cased with the default locale, e.g. us becomes US; an empty code becomes null.
        return TextUtils.isEmpty(country) ? null : country.toUpperCase();
    }

    /**
     * @return 当前网络类型：wifi、mobile 或 none
     */
    @SuppressWarnings("deprecation")
    public static String getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        // No active network and a network that is not yet connected both read as none.
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Every connected type other than Wi-Fi, such as Ethernet, is reported as mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }
}
