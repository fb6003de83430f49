/*
 * Host-supplied settings read by the helpers, such as the CID used in AB and ad requests and the
 * data channel used for statistics.
 */
package flow.frame.lib;

/**
 * 接入方的运行环境参数
 */
public interface Env {
    String getCID();

    int getChannel();

    String getDataChannel();

    int get105StatisticsProductId();

    String getClientBuychannel();

    long getInstallTimestamp();

    Integer getUserFrom();

    boolean isTestServer();

    String getPluginPackage();

    int getPluginVersionCode();

    boolean isUpgradeUser();

    boolean isPluginIntegration();
}
