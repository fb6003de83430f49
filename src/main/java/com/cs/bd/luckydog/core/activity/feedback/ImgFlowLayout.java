/*
 * A LinearLayout that shows picture thumbnails followed by an add button; mImgList holds the
 * chosen files in display order. The add button is inflated in onFinishInflate and appended
 * through post. Each picture is inserted just before it as a square one quarter of the inner width
 * measured in onMeasure. A label shows the count as "n/4". The add button hides once the layout
 * holds four pictures plus itself and reappears when a removal brings it back to five or fewer.
 * Thumbnail loading is delegated to the callback set with setImageLoader.
 */
package com.cs.bd.luckydog.core.activity.feedback;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.bd.luckydog.core.R;

import flow.frame.util.callback.ParamsCallback;
import flow.frame.util.callback.SimpleParamsCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 反馈图片展示信息框：展示、添加以及删除图片
 */
public class ImgFlowLayout extends LinearLayout {
    // 一行中最多只能有4张图片
    private static final int ROW_IMAGE_COUNT = 4;
    /**
     * 图片列表
     */
    private List<File> mImgList;
    // 图片的添加按钮
    private View mSelectView;
    private LayoutInflater mInflater;
    /**
     * This is 0 until onMeasure has run, so getSquareParams before the first measure yields a 0x0
     * square.
     */
    private int mPerViewWidth;
    private TextView mPicCountTv;
    private ParamsCallback<ImageView, File> mImageLoader;

    public ImgFlowLayout(Context context) {
        this(context, null);
    }

    public ImgFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImgFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mImgList = new ArrayList<>();
        mInflater = LayoutInflater.from(getContext());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // 初始化图片添加按钮
        mSelectView = mInflater.inflate(R.layout.layout_picture_add, this, false);
        mPicCountTv = (TextView) mSelectView.findViewById(R.id.textView_Opinion_picture_count);

        // Adding the button is deferred to a later main-thread turn rather than done during
        // inflation. The label is set at the same time from the current list size.
        post(new Runnable() {
            @Override
            public void run() {
                mPicCountTv.setText(mImgList.size() + "/" + ROW_IMAGE_COUNT);
                addView(mSelectView, getSquareParams());
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 获取ImgFlowLayout的真实长度
        int realWidth = MeasureSpec.getSize(widthMeasureSpec);
        // 减去padding值
        int surplusWidth = realWidth - getPaddingLeft() - getPaddingRight();
        // 获取子层元素的宽度
        mPerViewWidth = surplusWidth / ROW_IMAGE_COUNT;
    }

    /**
     * 获取方框参数
     * @return
     */
    private ViewGroup.LayoutParams getSquareParams() {
        return new ViewGroup.LayoutParams(mPerViewWidth, mPerViewWidth);
    }

    /**
     * 添加图片
     * @param imgFile
     */
    public void addPicture(File imgFile) {
        if (imgFile != null) {
            // 添加图片布局到下一个位置
            View pictureContainer = mInflater.inflate(R.layout.layout_picture_item, this, false);
            loadDataToView(pictureContainer, imgFile);
            // Inserts just before the add button. If the posted add has not run yet, there are no
            // children and index 0 is used.
            int index = getChildCount() == 0 ? 0 : getChildCount() - 1;
            // The list is appended in the same order the views are inserted, so getPicture(i)
            // matches the i-th thumbnail.
            mImgList.add(imgFile);
            addView(pictureContainer, index, getSquareParams());
            // 反馈图片计数
            mPicCountTv.setText(mImgList.size() + "/" + ROW_IMAGE_COUNT);

        }
    }

    /**
     * 加载图片和删除按钮到view中
     * @param view
     * @param imgFile
     */
    private void loadDataToView(final View view, final File imgFile) {
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_picture);
        // The thumbnail is filled by whatever loader setImageLoader supplied; FeedbackImgFun sets
        // one in its onCreate.
        SimpleParamsCallback.call(mImageLoader,imageView,imgFile);

        View deleteView = view.findViewById(R.id.iv_delete);
        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // removeView triggers onViewRemoved, which may show the add button again.
                // List.remove then drops the first entry equal to this file.
                removeView(view);
                mImgList.remove(imgFile);
                // 反馈图片计数
                mPicCountTv.setText(mImgList.size() + "/" + ROW_IMAGE_COUNT);
            }
        });

    }

    /**
     * 获取指定图片
     * @param index
     * @return
     */
    @Nullable
    public File getPicture(int index) {
        // An out-of-range index returns null instead of throwing.
        if (index >= 0 && index < mImgList.size()) {
            return mImgList.get(index);
        }
        return null;
    }

    /**
     * 获取所有图片
     * @return
     */
    @NonNull
    public List<File> getPictureList() {
        // A copy is returned, so callers such as the submit flow cannot change the internal list.
        return new ArrayList<>(mImgList);
    }

    /**
     * 是否有反馈图片
     * @return
     */
    public boolean hasPicture() {
        return mImgList.size() > 0;
    }

    /**
     * 获取反馈图片数量
     *
     * @return
     */
    public int getPictureSize() {
        return mImgList.size();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);

        // The add button counts as a child. With four pictures there are five children, and the
        // button is hidden but stays a child.
        if (getChildCount() >= ROW_IMAGE_COUNT + 1
                && mSelectView.getVisibility() == View.VISIBLE) {
            mSelectView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);

        // For example, deleting one of four pictures leaves four children (three pictures plus the
        // hidden button), so the button is shown again.
        if (getChildCount() <= ROW_IMAGE_COUNT + 1
                && mSelectView.getVisibility() == View.GONE) {
            mSelectView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 反馈图片展示
     * @param loader
     */
    public void setImageLoader(ParamsCallback<ImageView, File> loader) {
        mImageLoader = loader;
    }

    /**
     * 图片选择器监听
     * @param listener
     */
    public void setSelectPictureListener(OnClickListener listener) {
        // This requires mSelectView, so it may only be called after onFinishInflate, which is the
        // case once the layout has been found with findViewById.
        mSelectView.setOnClickListener(listener);
    }
}
