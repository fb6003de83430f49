/*
 * Full-screen, non-cancellable loading dialog with a spinning image, also exposed as an Indicator
 * so async code can show and hide it. The Indicator maps show to show, hide to dismiss, and
 * isShowing to the dialog's own state. show starts the rotation after the window is shown, and
 * detaching clears it.
 */
package com.cs.bd.luckydog.core.widget;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.cs.bd.luckydog.core.R;

import flow.frame.activity.ActivityProxy;
import flow.frame.activity.BaseDialog;
import flow.frame.async.Indicator;

public class LoadingDialog extends BaseDialog {
    public static final String TAG = "LoadingDialog";

    private ImageView mLoadView;

    private Indicator mIndicator;

    public Indicator asIndicator() {
        return mIndicator;
    }

    public LoadingDialog(@NonNull ActivityProxy host) {
        super(host, R.style.FullScreenDialog);
        // The back key, outside touches and cancel are all blocked, so only a dismiss through the
        // indicator or from code closes it.
        blockBackKey();

        setContentView(R.layout.dialog_loading);
        mLoadView = (ImageView) findViewById(R.id.iv_load);

        setCanceledOnTouchOutside(false);
        setCancelable(false);
        mIndicator = new Indicator() {
            @Override
            public boolean isShowing() {
                return LoadingDialog.this.isShowing();
            }

            @Override
            public void show() {
                LoadingDialog.this.show();
            }

            @Override
            public void hide() {
                LoadingDialog.this.dismiss();
            }
        };
    }

    private RotateAnimation rotateAnim;

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing stops the endless rotation once the dialog leaves the window.
        mLoadView.clearAnimation();
    }

    @Override
    public void show() {
        Activity activity = mHost.getActivity();
        // If the host activity is missing or finishing, show returns without doing anything, so no
        // window is added to an activity that is going away.
        if (activity == null || activity.isFinishing()) {
            // 错误状态
            return;
        }
        super.show();

        // Built once and reused across shows: a full turn about the image centre every 1500 ms, at
        // constant speed, repeating without end.
        if (rotateAnim == null) {
            //创建一个RotateAnimation类对象
            rotateAnim = new RotateAnimation(
                    0, 360, //设置开始结束旋转角度
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnim.setDuration(1500);
            rotateAnim.setInterpolator(new LinearInterpolator());
            rotateAnim.setRepeatCount(Animation.INFINITE);
        }
        //添加到显示动画中
        mLoadView.startAnimation(rotateAnim);
    }
}
