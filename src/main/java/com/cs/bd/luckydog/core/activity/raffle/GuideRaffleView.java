/*
 * Adds a one-time scratch guide over the raffle screen. On the first creation, as recorded in the
 * control config, it inflates an overlay in which a finger loops along a curve while a line is
 * drawn behind it. Touching the overlay or pressing back hides it. The finger animation stops on
 * pause and restarts on resume while the overlay is still visible.
 */
package com.cs.bd.luckydog.core.activity.raffle;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cs.bd.commerce.util.DrawUtils;
import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.helper.config.Configs;
import com.cs.bd.luckydog.core.widget.GuideLineView;

public class GuideRaffleView extends RaffleView {

    private static final long GUIDE_ANIM_DURATION = 1000L;

    /**
     * Stays null when the guide has already been shown, which is why the back and resume handlers
     * check it.
     */
    private FrameLayout mGuideContainer;
    private ImageView mGuideFinger;
    private GuideLineView mGuideLine;
    private ValueAnimator mGuideAnimator;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!Configs.getInstance(getResContext()).getCtrlConfig().isOnceShowScratchGuide()) {
            ViewStub viewStubGuide = (ViewStub) findViewById(R.id.stub_guide);
            viewStubGuide.inflate();

            mGuideContainer = (FrameLayout) findViewById(R.id.fl_guide);
            mGuideFinger = (ImageView) findViewById(R.id.guide_finger);
            mGuideLine = (GuideLineView) findViewById(R.id.guide_line);

            mGuideContainer.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideGuide();
                    // Any touch on the overlay hides the guide, and returning true consumes the
                    // event.
                    return true;
                }
            });

            showGuide();
        }
    }

    private void showGuide() {
        mGuideContainer.setVisibility(View.VISIBLE);
        startGuideAnim();
        // Marked as shown as soon as it appears, so a later creation skips the guide even if this
        // one is never touched.
        Configs.getInstance(getResContext()).getCtrlConfig().setOnceShowScratchGuide();
    }

    @Override
    protected boolean onBackKeyPress() {
        boolean handle;
        // While the overlay is visible, back only hides the guide and is reported as handled;
        // otherwise the raffle screen's own handling decides.
        if (mGuideContainer != null && mGuideContainer.getVisibility() == View.VISIBLE) {
            hideGuide();
            handle = true;
        } else {
            handle = super.onBackKeyPress();
        }
        return handle;
    }

    private void startGuideAnim() {
        // Built lazily, and built again after stopGuideAnim clears it.
        if (null == mGuideAnimator) {
            final float[] mCurrentPosition = new float[2];
            Path path = new Path();
            // With no moveTo, the curve starts at (0,0) and ends at (200dp,200dp), so the finger's
            // translation is relative to its laid-out position.
            path.cubicTo(DrawUtils.dip2px(50),
                    DrawUtils.dip2px(200),
                    DrawUtils.dip2px(100),
                    DrawUtils.dip2px(50),
                    DrawUtils.dip2px(200),
                    DrawUtils.dip2px(200));
            final PathMeasure pathMeasure = new PathMeasure(path, false);
            // The animated value is the distance along the curve, from 0 to its full length, so
            // the linear interpolator moves the finger at constant speed over each one-second
            // loop.
            mGuideAnimator = ValueAnimator.ofFloat(0f, pathMeasure.getLength());
            mGuideAnimator.setDuration(GUIDE_ANIM_DURATION);
            mGuideAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mGuideAnimator.setRepeatMode(ValueAnimator.RESTART);
            mGuideAnimator.setInterpolator(new LinearInterpolator());
            mGuideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (Float) animation.getAnimatedValue();
                    // mCurrentPosition is a two-float buffer reused on every frame and receives x
                    // then y.
                    pathMeasure.getPosTan(value, mCurrentPosition, null);
                    mGuideFinger.setTranslationX(mCurrentPosition[0]);
                    mGuideFinger.setTranslationY(mCurrentPosition[1]);
                    //手指位置为起点，刷指头画线
                    mGuideLine.lineTo(mCurrentPosition[0], mCurrentPosition[1]);
                }
            });
            mGuideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The line is cleared at the start and on every repeat, so each loop draws a
                    // fresh stroke from the curve's beginning.
                    mGuideLine.reset();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    //nothing need todo.
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    //nothing need todo.
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    mGuideLine.reset();
                }
            });
        }
        // Keeps an already running animator from restarting, e.g. when onResume follows the start
        // in onCreate.
        if (!mGuideAnimator.isRunning()) {
            mGuideAnimator.start();
        }
    }

    private void stopGuideAnim() {
        if (null != mGuideAnimator && mGuideAnimator.isRunning()) {
            mGuideAnimator.end();
            // end() jumps to the final position, and dropping the reference means the next start
            // builds a new animator and a new PathMeasure. The reference is kept if the animator
            // was not running.
            mGuideAnimator = null;
        }
    }

    private void hideGuide() {
        stopGuideAnim();
        mGuideContainer.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mGuideContainer != null && mGuideContainer.getVisibility() == View.VISIBLE) {
            startGuideAnim();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopGuideAnim();
    }

}
