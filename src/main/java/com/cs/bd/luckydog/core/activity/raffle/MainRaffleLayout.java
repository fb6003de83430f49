/*
 * Lays out a scratch-card board by scaling fixed coordinates from a 938×955 design onto the view's
 * current size. After inflation, onFinishInflate looks up the title view, six grid images and the
 * scratch view. onLayout then places the scratch view over the grid rectangle, the title just
 * above it, and the six images in a 3×2 row-major grid. setHitTitle and placeSymbols fill the
 * title and the images, and placeScratchView hands out the scratch layer. mapXY reuses one Point,
 * so each result must be read before the next call.
 */
package com.cs.bd.luckydog.core.activity.raffle;

import android.content.Context;
import android.graphics.Point;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.widget.RatioFrameLayout;
import com.cs.bd.luckydog.core.widget.ScratchView;

public class MainRaffleLayout extends RatioFrameLayout {
    /**
     * Three columns by two rows; GRID_COUNT (6) is the length of imageViews and the number of ids
     * placeSymbols reads.
     */
    public static final int GRID_COL = 3;
    public static final int GRID_ROW = 2;
    public static final int GRID_COUNT = GRID_COL * GRID_ROW;


    public static final int TITLE_TXT_SIZE = 48;
    public static final int TITLE_ICON_SIZE = 52;

    private static final String TAG = "MainRaffleLayout";
    /*--------------------------------- 布局坐标(参照UI) --------------------------------*/
    // 背景宽高
    private static final int BG_W = 938;
    private static final int BG_H = 955;
    private static final int GRID_PADDING = 16;
    private static final int TITLE_H = 100;
    // Grid之间边距，(UI) 上下左右大小不一致，故分为开始与结束坐标
    private static final int GRID_START_X = 41;
    private static final int GRID_START_Y = 160;
    /**
     * End corner in design units: 938 - 40 = 898 and 955 - 42 = 913.
     */
    private static final int GRID_END_X = BG_W - 40;
    private static final int GRID_END_Y = BG_H - 42;

    /**
     * Filled in onFinishInflate in row-major order: cells 0 to 2 are the top row and 3 to 5 the
     * bottom row.
     */
    private ImageView[] imageViews = new ImageView[GRID_COUNT];
    private ImageTextView mMatchTxtView;
    private ScratchView mScratchView;
    private final Point mPoint = new Point();

    public MainRaffleLayout(@NonNull Context context) {
        this(context, null);
    }

    public MainRaffleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainRaffleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mMatchTxtView = (ImageTextView) findViewById(R.id.textView_raffle_main_match);
        imageViews[0] = (ImageView) findViewById(R.id.iv_1);
        imageViews[1] = (ImageView) findViewById(R.id.iv_2);
        imageViews[2] = (ImageView) findViewById(R.id.iv_3);
        imageViews[3] = (ImageView) findViewById(R.id.iv_4);
        imageViews[4] = (ImageView) findViewById(R.id.iv_5);
        imageViews[5] = (ImageView) findViewById(R.id.iv_6);
        mScratchView = (ScratchView) findViewById(R.id.sv_top);
    }

    /**
     * 设置标题图片
     */
    public void setHitTitle(@DrawableRes int hit) {
        // The format string must contain a ★. The text before it becomes the pre-text, the icon
        // takes the star's place, and the text after it becomes the after-text. Without a star,
        // split returns one element and split[1] throws.
        final String[] split = getContext().getString(R.string.luckydog_raffle_main_title_format).split("★");
        mMatchTxtView.setPreText(split[0]);
        mMatchTxtView.setIcon(hit);
        mMatchTxtView.setAfterText(split[1]);
    }

    /**
     * 清除标题以外的所有子View
     */
    public void clearViews() {
        final int len = getChildCount();
        // Walks from the last child down, so removing a view does not shift the index of children
        // not yet visited.
        for (int i = len - 1; i >= 0; i--) {
            View view = getChildAt(i);
            if (view != mMatchTxtView) {
                removeView(view);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Grid之间边距，(UI) 上下左右大小不一致，故分为开始与结束坐标
        final Point gridStart = mapXY(GRID_START_X, GRID_START_Y);
        // The coordinates are copied out at once because mapXY returns the shared mPoint, which
        // the next call overwrites.
        final int startX = gridStart.x;
        final int startY = gridStart.y;
        final Point gridEnd = mapXY(GRID_END_X, GRID_END_Y);
        final int endX = gridEnd.x;
        final int endY = gridEnd.y;
        // 刮开层
        mScratchView.layout(startX, startY, endX, endY);

        // 标题
        final int gridPadding = map(GRID_PADDING);
        ViewGroup.LayoutParams layoutParams = mMatchTxtView.getLayoutParams();
        final int titleH = map(TITLE_H);
        layoutParams.height = titleH;
        // Puts the title band directly above the grid with one padding gap. At a 938-pixel width,
        // startY 160, height 100 and gap 16 give a band from 44 to 144.
        mMatchTxtView.layout(startX, startY - titleH - gridPadding, endX, startY - gridPadding);
        mMatchTxtView.changeTxtSize(map(TITLE_TXT_SIZE));
        mMatchTxtView.changeIconSize(map(TITLE_ICON_SIZE), map(TITLE_ICON_SIZE));

        final int containerW = endX - startX;
        final int containerH = endY - startY;
        // The division is integer, so fractional pixels are dropped before the value is stored as
        // a float. At 938×955 the container is 857×753, which gives cells 275 wide and 368 high.
        final float gridWidth = (containerW - gridPadding * (GRID_COL - 1)) / GRID_COL;
        final float gridHeight = (containerH - gridPadding * (GRID_ROW - 1)) / GRID_ROW;
        int gridTop = startY;
        int gridLeft;
        for (int i = 0; i < GRID_ROW; i++) {
            gridLeft = startX;
            for (int k = 0; k < GRID_COL; k++) {
                imageViews[i * GRID_COL + k].layout(gridLeft, gridTop, (int) (gridLeft + gridWidth), (int) (gridTop + gridHeight));
                // Each cell starts one padding after the previous cell's truncated right edge.
                gridLeft = (int) (gridLeft + gridWidth + gridPadding);
            }
            gridTop = (int) (gridTop + gridHeight + gridPadding);
        }
    }

    public void placeSymbols(@DrawableRes @Size(GRID_COUNT) int... imgs) {
        // imgs must hold at least GRID_COUNT ids; the i-th id goes to grid cell i in row-major
        // order.
        for (int i = 0; i < GRID_COUNT; i++) {
            final ImageView imgView = imageViews[i];
            imgView.setImageResource(imgs[i]);
        }
    }

    public ScratchView placeScratchView() {
        return mScratchView;
    }

    private Point mapXY(float x, float y) {
        final int viewW = getWidth();
        final int viewH = getHeight();
        // Scales each axis by the ratio of view size to design size. For a view 469 pixels wide, x
        // 41 maps to (41 / 938) * 469 = 20.5, which is truncated to 20.
        mPoint.x = (int) ((x / BG_W) * viewW);
        mPoint.y = (int) ((y / BG_H) * viewH);
        return mPoint;
    }

    private int map(float n) {
        // Scales a length by width only, whatever the view's height.
        return (int) ((n / BG_W) * getWidth());
    }


}
