package com.cs.bd.luckydog.core.activity.feedback;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.cs.bd.luckydog.core.activity.base.IViewFun;

import flow.frame.async.TaskListenerImpl;

import java.io.File;

/**
 * Lets the other funs reach the image features through getEvent without depending on
 * FeedbackImgFun.
 */
public interface IFeedbackImgFun extends IViewFun {

    /**
     * 反馈图片展示布局
     *
     * @return
     */
    ImgFlowLayout getImgFlowLayout();

    /**
     * 反馈图片的选择
     */
    void selectImage();

    /**
     * 反馈图片的结果传递
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 添加图片
     *
     * @param imgFile
     */
    void onSelectImage(@Nullable File imgFile);

    /**
     * 图片解码
     *
     * @param imgFile
     * @param taskListener
     */
    void loadBitmap(File imgFile, TaskListenerImpl<Bitmap> taskListener);
}
