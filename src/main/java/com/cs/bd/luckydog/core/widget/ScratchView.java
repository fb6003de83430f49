/*
 * A scratch card: a mask, either a solid color or a drawable, is painted into an offscreen bitmap,
 * and the finger's path is stroked onto it with a DST_OUT paint that erases the mask where
 * touched. Each lift of the finger sends a delayed message to SampleHandler, which hands the view
 * to a shared executor. run() then counts fully transparent pixels around the touched area and, at
 * or above the threshold, marks the card complete and posts onComplete. clear() and run() both
 * lock on mSampleRect. A new mask, reset or size change starts a fresh card.
 */
package com.cs.bd.luckydog.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cs.bd.commerce.util.DrawUtils;
import com.cs.bd.commerce.util.thread.CustomThreadExecutorProxy;
import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.util.LogUtils;

import flow.frame.async.WeakRefLastMsgHandler;

/**
 * 刮刮卡控件
 */
public class ScratchView extends View implements Runnable {

	public static final String TAG = "ScratchView";
	public static final int DEF_COLOR = Color.BLACK;
	public static final int DEF_SCRATCH_RADIUS = DrawUtils.dip2px(32);//刮奖半径为32dp
	public static final int DEF_SAMPLE_COUNT = 1;  //检查的步进值 , 当 > 1时 , 可以用于性能优化
	public static final float DEF_THRESHOLD = 0.5f;  //刮开阈值
	private static final long SAMPLE_DELAY = 200; //采样延迟时间

	private Bitmap mScratchBitmap;
	private Canvas mScratchCanvas;
	private final RectF mCanvasRectF = new RectF();
	private final Paint mPaint = new Paint();
	/**
	 * Holds only the stroke since the latest ACTION_DOWN; earlier strokes are already baked into
	 * the bitmap.
	 */
	private final Path mTouchPath;
	/**
	 * Bounding box of every touch point since the last clear; run() grows it by the scratch radius
	 * to form the area it samples.
	 */
	private final Rect mTouchRect;
	private int mMaskColor;
	private int mScratchRadius;
	private float mThreshold;
	private int mMaskImg;
	/**
	 * Written inside run() and read without the lock by onTouchEvent and isCompleted.
	 */
	private volatile boolean mCompleted;
	private int mSampleCount;

	private final Rect mSampleRect;
	private int[] mPixels;//像素画布
	/**
	 * False until the first touch point after a clear seeds mTouchRect.
	 */
	private boolean mOnceCalc;

	private final Runnable mReachThresholdRunnable;
	private Listener mListener;
	private final SampleHandler mSampleHandler;

	public ScratchView(Context context) {
		this(context, null);
	}

	public ScratchView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ScratchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		//修改bitmap,做刮奖效果,刮开是PorterDuff.Mode.DST_OUT
		mPaint.setColor(Color.WHITE);
		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		//⼯具类的形状，路径笔刷拐点出的形状,这⾥设置为圆弧
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		//设置笔刷的图形样式，这⾥设置为圆形样式,防⽌刮出齿⾓
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

		mTouchPath = new Path();
		mTouchRect = new Rect();
		mSampleRect = new Rect();

		// run() posts this to the view so onComplete is called on the UI thread; clear() removes
		// it if it is still pending.
		mReachThresholdRunnable = new Runnable() {
			@Override
			public void run() {
				if (mListener != null) {
					mListener.onComplete(ScratchView.this);
				}
			}
		}
		;

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScratchView);
		mSampleCount = a.getInt(R.styleable.ScratchView_samplePixelCount, DEF_SAMPLE_COUNT);
		mMaskColor = a.getColor(R.styleable.ScratchView_maskColor, DEF_COLOR);
		// 0 means no drawable, and onDraw then falls back to mMaskColor.
		mMaskImg = a.getResourceId(R.styleable.ScratchView_maskImg, 0);
		mScratchRadius = a.getDimensionPixelSize(R.styleable.ScratchView_scratchRadius,
				DEF_SCRATCH_RADIUS);
		mThreshold = a.getFloat(R.styleable.ScratchView_scratchThreshold, DEF_THRESHOLD);
		a.recycle();
		// Pushes the radius into the paint as the stroke width, so the erased band is that many
		// pixels wide.
		setScratchRadius(mScratchRadius);

		mSampleHandler = new SampleHandler(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Drops any pending sample so none is started after the view leaves the window.
		mSampleHandler.clearAll();
	}

	public int getSampleCount() {
		return mSampleCount;
	}

	//================ 属性  =====================

	public ScratchView setSampleCount(int sampleCount) {
		// Used as the step in both directions of run()'s scan: step 2 checks one pixel in four.
		this.mSampleCount = sampleCount;
		return this;
	}

	@ColorInt
	public int getMaskColor() {
		return mMaskColor;
	}

	public ScratchView setMaskColor(@ColorInt int maskColor) {
		mMaskColor = maskColor;
		// Zeroing the image makes onDraw use the color; clear() drops the bitmap so the next draw
		// repaints the whole mask and scratched areas come back.
		mMaskImg = 0;
		clear();
		invalidate();
		return this;
	}

	public int getMaskImg() {
		return mMaskImg;
	}

	public ScratchView setMaskImg(@DrawableRes int maskImg) {
		// onDraw prefers a nonzero image, so the zeroed color matters only when maskImg is 0.
		mMaskColor = 0;
		mMaskImg = maskImg;
		clear();
		invalidate();
		return this;
	}

	public int getScratchRadius() {
		return mScratchRadius;
	}

	public ScratchView setScratchRadius(int scratchRadius) {
		this.mScratchRadius = scratchRadius;
		mPaint.setStrokeWidth(scratchRadius);
		return this;
	}

	public float getThreshold() {
		return mThreshold;
	}

	public ScratchView setThreshold(float threshold) {
		// Read by run() at each sample, so a change applies from the next lift of the finger.
		this.mThreshold = threshold;
		return this;
	}

	//================= api  ===================

	/**
	 * 重置
	 */
	public void reset() {
		clear();
		//重新刷新
		invalidate();
	}

	/**
	 * 重置资源(将刮出的透明区域恢复)
	 */
	private void clear() {
		LogUtils.d(TAG, "clear: ");
		// A pending or running sample belongs to the old card: the pending one is dropped, a
		// running one is waited for and its completion callback removed.
		mSampleHandler.clearAll();
		synchronized (mSampleRect) {
			removeCallbacks(mReachThresholdRunnable);
			if (mScratchBitmap != null) {
				mScratchBitmap = null;
				mScratchCanvas = null;
			}
			mCanvasRectF.setEmpty();
			mTouchRect.setEmpty();
			mTouchPath.reset();

			//重置
			mOnceCalc = false;
			mCompleted = false;
		}
	}

	@Override
	@SuppressLint({"CanvasSize", "DrawAllocation"})
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		final int width = canvas.getWidth();
		final int height = canvas.getHeight();
		if (mScratchBitmap != null) {
			//大小变化, 也重置
			if (mCanvasRectF.width() != width || mCanvasRectF.height() != height) {
				clear();
			}
		}
		if (mScratchBitmap == null) {
			// The bitmap matches the canvas size, one ARGB_8888 int per pixel, which run() reads
			// back with getPixels.
			mScratchBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			mScratchCanvas = new Canvas(mScratchBitmap);
			mCanvasRectF.set(0, 0, width, height);
			// A nonzero image wins over the color, and the drawable is stretched over the whole
			// bitmap.
			if (mMaskImg != 0) {
				Drawable draw = getResources().getDrawable(mMaskImg);
				draw.setBounds(0, 0, width, height);
				draw.draw(mScratchCanvas);
			} else {
				mScratchCanvas.drawColor(mMaskColor);
			}
		}
		// The current path is stroked onto the mask on every frame; DST_OUT clears the mask where
		// the stroke lands, and the bitmap keeps that after the path is reset.
		mScratchCanvas.drawPath(mTouchPath, mPaint);
		// 目标位置暂不考虑padding,匹配View大小
		canvas.drawBitmap(mScratchBitmap, null, mCanvasRectF, null);
	}

	/**
	 * 更新刮开区域
	 */
	private void calcTouchRect(int x, int y) {
		if (!mOnceCalc) {
			mOnceCalc = true;
			mTouchRect.left = x;
			mTouchRect.top = y;
			mTouchRect.right = x;
			mTouchRect.bottom = y;
		} else {
			mTouchRect.left = Math.min(mTouchRect.left, x);
			mTouchRect.top = Math.min(mTouchRect.top, y);
			mTouchRect.right = Math.max(mTouchRect.right, x);
			mTouchRect.bottom = Math.max(mTouchRect.bottom, y);
		}
	}

	//====================  事件处理 ========================

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Events are consumed while scratching, even after completion, so the default View
		// handling never sees them.
		boolean r = true;
		// Scratching starts only once onDraw has created the mask, and only while enabled;
		// otherwise the default View handling decides.
		if (mScratchBitmap != null && mScratchCanvas != null && isEnabled()) {

			final int action = event.getAction();
			final float touchX = event.getX();
			final float touchY = event.getY();
			switch (action) {
				case MotionEvent.ACTION_DOWN: {
					// 禁止父布局拦截后续触摸事件
					getParent().requestDisallowInterceptTouchEvent(true);
					// x, y 就是touch的位置
					mTouchPath.reset();
					mTouchPath.moveTo(touchX, touchY);
					// A zero-length segment lets a tap with no move still erase a round dot, given
					// the round cap.
					mTouchPath.lineTo(touchX, touchY);
					if (mListener != null) {
						mListener.onStartScratch(ScratchView.this);
					}
					break;
				}
				case MotionEvent.ACTION_MOVE: {
					mTouchPath.lineTo(touchX, touchY);
					break;
				}
				case MotionEvent.ACTION_UP: {
					if (!mCompleted) {
						// Sampling is scheduled only on a lift and only until completion,
						// SAMPLE_DELAY ms later.
						mSampleHandler.sendMsgDelayed(SAMPLE_DELAY);//采样间隔
					}
					break;
				}
				default:
					break;
			}
			// Runs for every action, including DOWN and UP, so each reported point widens the
			// sampled box.
			calcTouchRect((int) touchX, (int) touchY);
			//不限制区域
			invalidate();
		} else {
			r = super.onTouchEvent(event);
		}
		return r;
	}

	//=================  刮开检测  ========================

	public boolean isCompleted() {
		return mCompleted;
	}

	@Override
	public void run() {
		//1.采样点击区域 (点击区域+半径)
		//2.检查是否达到阈值 , 超过回调通知
		LogUtils.d(TAG, "run: 采样检查");
		// Taking the same lock as clear() stops a reset from swapping the bitmap in the middle of
		// a count.
		synchronized (mSampleRect) {
			Bitmap bitmap = mScratchBitmap;
			if (bitmap != null && !mCompleted) {
				int bw = bitmap.getWidth();
				int bh = bitmap.getHeight();
				final int area = bw * bh;
				// The buffer covers the whole bitmap and is reused while the size stays the same.
				if (mPixels == null || mPixels.length != area) {
					mPixels = new int[area];
				}
				// Example: touch box (10,10)-(50,50), radius 32 and a 100x100 bitmap give a
				// sampled box of (0,0)-(82,82) after clamping.
				mSampleRect.set(mTouchRect);
				int sr = mScratchRadius;
				mSampleRect.left = Math.max(0, mSampleRect.left - sr);
				mSampleRect.top = Math.max(0, mSampleRect.top - sr);
				mSampleRect.right = Math.min(bw, mSampleRect.right + sr);
				mSampleRect.bottom = Math.min(bh, mSampleRect.bottom + sr);
				int step = mSampleCount;
				float transparent = 0;
				// The whole bitmap is copied with stride bw, so index x + y*bw addresses pixel (x,
				// y).
				bitmap.getPixels(mPixels, 0, bw, 0, 0, bw, bh);
				//检查个数
				for (int x = mSampleRect.left; x < mSampleRect.right; x+=step) {
					for (int y = mSampleRect.top; y < mSampleRect.bottom; y+=step) {
						@ColorInt
						int color = mPixels[x + y * bw];
						// Color.TRANSPARENT is 0, so only pixels with alpha and every channel at
						// zero count; a partly erased anti-aliased edge does not.
						if (color == Color.TRANSPARENT) { //完全透明
							transparent++;
						}
					}
				}
				float threshold = mThreshold;
				// Each counted pixel stands for step x step pixels. For example, a 100x100 bitmap
				// with 2500 fully transparent pixels counted at step 1 gives 0.25.
				float percent = transparent * step * step / area;
				LogUtils.d(TAG, "run: 刮开了", percent, "/", threshold);
				// The share is taken over the whole bitmap, not the sampled box, so mask left
				// outside the box still counts against completion.
				if (percent >= threshold) {
					// Set before posting, so later lifts schedule no more samples and any further
					// run skips the count until clear().
					mCompleted = true;
					post(mReachThresholdRunnable);
				}
			}
		}
	}

	public ScratchView setListener(Listener listener) {
		mListener = listener;
		return this;
	}

	/**
	 * 定义回调接口
	 */
	public interface Listener {

		/**
		 * Called on each ACTION_DOWN that starts a stroke.
		 */
		void onStartScratch(ScratchView view);

		/**
		 * Called once per card, on the UI thread, when the threshold is reached.
		 */
		void onComplete(ScratchView view);
	}

	//====================  handler  ======================
	private static class SampleHandler extends WeakRefLastMsgHandler<ScratchView> {

		public SampleHandler(ScratchView ref) {
			super(ref);
		}

		@Override
		protected void onLastMessageLively(@NonNull ScratchView ref, Message msg) {
			// Hands the view itself to the shared executor, which calls its run().
			CustomThreadExecutorProxy.getInstance().execute(ref);
		}
	}
}
