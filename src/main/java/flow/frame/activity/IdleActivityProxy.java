/*
 * A proxy with no page of its own, which finishes its host as soon as it is created.
 */
package flow.frame.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * 无法构建真正的代理时使用：创建后立即关闭宿主
 */
public class IdleActivityProxy extends ActivityProxy {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
