/*
 * Places a scratch area, a bonus view sharing its bounds and a title above them at fixed spots of
 * a 939 by 353 design background. The design coordinates are scaled to the view's real size on
 * every layout pass, while text and icon sizes are scaled by width alone.
 */
package com.cs.bd.luckydog.core.activity.raffle;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.http.bean.AbsAwardBean;
import com.cs.bd.luckydog.core.util.Utils;
import com.cs.bd.luckydog.core.widget.RatioFrameLayout;
import com.cs.bd.luckydog.core.widget.ScratchView;

/**
 * <br> Tips: 相对布局
 */
public class BonusRaffleLayout extends RatioFrameLayout {

    public static final String TAG = "BonusRaffleLayout";

    private static final int BG_W = 939;
    private static final int BG_H = 353;
    /**
     * 上下左右的留白
     */
    private static final int GRID_PADDING = 16;
    /**
     * 左上角起始
     */
    private static final int GRID_START_X = 40;
    private static final int GRID_START_Y = 157;
    /**
     * 右下角结束
     */
    private static final int GRID_END_X = 898;
    private static final int GRID_END_Y = 313;
    /**
     * 待刮
     */
    private static final int TITLE_TXT_SIZE = 72;
    /**
     * 奖金图标
     */
    private static final int BONUS_ICON_W = 93;
    private static final int BONUS_ICON_H = 90;
    /**
     * 奖金文字
     */
    private static final int BONUS_TXT_SIZE = 72;
    /**
     * 图标和数字水平间距
     */
    private static final int ICON_RIGHT_MARGIN = 36;

    /**
     * 文案区域高度
     */
    private static final int TITLE_H = 98;

    /**
     * Reused result holder for mapXY; each call overwrites it.
     */
    private final Point mPoint = new Point();

    private TextView mTextView;
    private ImageTextView mBonusTxtView;
    private ScratchView mScratchView;

    public BonusRaffleLayout(@NonNull Context context) {
        this(context, null);
    }

    public BonusRaffleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BonusRaffleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTextView = (TextView) findViewById(R.id.textView_raffle_bonus_title);
        mBonusTxtView = (ImageTextView) findViewById(R.id.textView_raffle_bonus_content);
        mScratchView = (ScratchView) findViewById(R.id.scratchView_raffle_bonus);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 起始点
        Point start = mapXY(GRID_START_X, GRID_START_Y);
        int l = start.x;
        int t = start.y;
        // 结束点
        Point end = mapXY(GRID_END_X, GRID_END_Y);
        int r = end.x;
        int b = end.y;
        // 布局刮刮奖区域
        mScratchView.layout(l, t, r, b);
        mBonusTxtView.layout(l, t, r, b);
        // 布局文案区域
        ViewGroup.LayoutParams params = mTextView.getLayoutParams();
        int h = map(TITLE_H);
        params.height = h;
        int pading = map(GRID_PADDING);
        // The title sits above the grid with a scaled gap. In the same example h is 196 and the
        // gap is 32, so the title spans y 86 to 282.
        mTextView.layout(l, t - h - pading, r, t - pading);
        // 文案区域文本字体大小
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, map(TITLE_TXT_SIZE));
        // 奖励区域
        mBonusTxtView.setIconMargin(0, 0, map(ICON_RIGHT_MARGIN), 0);
        mBonusTxtView.changeTxtSize(map(BONUS_TXT_SIZE));
        mBonusTxtView.changeIconSize(map(BONUS_ICON_W), map(BONUS_ICON_H));
    }

    /**
     * Fills the bonus view's trailing text with the formatted value and sets its icon; this only
     * works after onFinishInflate has found the child views.
     */
    public void set(AbsAwardBean val, Drawable icon) {
        String text = Utils.formatVal(val);
        mBonusTxtView.setAfterText(text);
        mBonusTxtView.setIconDrawable(icon);
    }

    private Point mapXY(float x, float y) {
        int curW = getWidth();
        int curH = getHeight();
        // Divides before multiplying by the current size, and the int cast truncates toward zero.
        // Before the first layout both sizes are 0, so every point maps to (0,0).
        mPoint.x = (int) (x / BG_W * curW);
        mPoint.y = (int) (y / BG_H * curH);
        return mPoint;
    }

    private int map(float val) {
        // Sizes follow width only, e.g. at width 1878 a text size of 72 becomes 144.
        return (int) (val / BG_W * getWidth());
    }
}
