package flow.frame.ad;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 广告样式 <br/>
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AdStyle {
    /**
     * banner 广告 <br/>
     */
    int BANNER = 1;

    /**
     * 全屏广告 <br/>
     */
    int FULL_SCREEN = 2;
    /**
     * 原生广告 <br/>
     */
    int NATIVE = 3;
    /**
     * 视频广告 <br/>
     */
    int VIDEO = 4;
    /**
     * 300 * 250 banner <br/>
     */
    int BANNER_300_250 = 5;
    /**
     * 信息流 原生广告 <br/>
     */
    int NATIVE_INFO_FLOW = 6;
    /**
     * 全屏视频广告 <br/>
     */
    int INTERSTITIAL_VIDEO = 7;
}
