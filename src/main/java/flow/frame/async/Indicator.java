/*
 * Contract for a visible busy indicator that can be shown and hidden.
 */
package flow.frame.async;

/**
 * 任务进行中的指示器，如加载对话框
 */
public interface Indicator {
    boolean isShowing();

    void show();

    void hide();
}
