/*
 * Handles the picture side of the feedback screen. It opens the system content picker and asks
 * CompressUriImgTask to compress the chosen image into a .jpg-named file capped at 1 MB in a
 * private cache folder. It then adds that file to ImgFlowLayout, whose image loader calls back
 * into loadBitmap to decode thumbnails. The picker result comes back through the host activity's
 * onActivityResult, which forwards it here. The cache folder is deleted and recreated on each
 * onCreate, so files from earlier visits are cleared.
 */
package com.cs.bd.luckydog.core.activity.feedback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.cs.bd.commerce.util.DrawUtils;
import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.activity.base.SimpleView;
import com.cs.bd.luckydog.core.activity.slot.toast.CustomToast;
import com.cs.bd.luckydog.core.util.LogUtils;
import com.cs.bd.luckydog.core.util.task.CompressUriImgTask;
import com.cs.bd.luckydog.core.util.task.DecodeImgTask;

import flow.frame.async.TaskListenerImpl;
import flow.frame.util.FileUtil;
import flow.frame.util.callback.ParamsCallback;

import java.io.File;
import java.io.IOException;

public class FeedbackImgFun  extends SimpleView implements IFeedbackImgFun {
    public static final String TAG = "FeedbackImgFun";

    // requestCode: 选择图片
    private static final int CODE_SELECT_IMAGE = 1010;
    // 保存压缩过后的图片的文件夹名
    private static final String PICTURE_CACHE = "feedback_imgs";
    // 单张图片压缩后的大小不能超过1M
    private static final long MAX_PICTURE_SIZE = 1024 * 1024;

    /**
     * 反馈图片展示布局
     */
    private ImgFlowLayout mImgFlowLayout;

    /**
     * 图片保存路径
     */
    private File mImgCacheDir;

    /**
     * 反馈图片的展示布局
     * @return
     */
    @Override
    public ImgFlowLayout getImgFlowLayout() {
        return mImgFlowLayout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This only finds the view once activity_feedback is set as content. FeedbackViewFun does
        // that in its onCreate and is listed before this Fun in onCreateFun.
        mImgFlowLayout = (ImgFlowLayout) findViewById(R.id.pictureFlowLayout_Opinion);
        mImgFlowLayout.setSelectPictureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });
        // The loader must be set before any picture is added, because addPicture invokes it right
        // away for the new thumbnail.
        mImgFlowLayout.setImageLoader(new ParamsCallback<ImageView, File>() {
            @Override
            public void onCall(final ImageView imageView, File imgFile) {
                LogUtils.d(TAG, "onCall: 展示图片：" + imgFile);
                // Decoding is asynchronous, so the ImageView stays empty until onSuccess delivers
                // the bitmap.
                loadBitmap(imgFile, new TaskListenerImpl<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        super.onSuccess(bitmap);
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }
        });

        // 图片缓存路径
        mImgCacheDir = new File(getResContext().getCacheDir(), PICTURE_CACHE);
        // Wiping first discards leftovers; confirmDir then recreates the empty folder. An
        // IOException is only printed, leaving later saves to fail into the error toast.
        FileUtil.delete(mImgCacheDir);
        try {
            FileUtil.confirmDir(mImgCacheDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开系统图片选择器
     */
    @Override
    public void selectImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // The picker is started on the activity rather than on this Fun, which is why the result
        // must be forwarded from FeedbackActivity.
        getActivity().startActivityForResult(intent, CODE_SELECT_IMAGE);
    }

    /**
     * 处理反馈图片选择的结果
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Other request codes are ignored, so other results passing through the activity are left
        // alone.
        if (requestCode == CODE_SELECT_IMAGE) {
            Uri uri = null;
            if (intent != null) {
                uri = intent.getData();
            }
            // A cancelled pick or a missing Uri is only logged; the user sees no toast.
            if (resultCode == Activity.RESULT_OK && uri != null) {
                saveImg(uri);
            } else {
                LogUtils.d(TAG, "onActivityResult: 获取图片失败");
            }
        }
    }

    private void saveImg(@NonNull Uri uri) {
        LogUtils.d(TAG, "onActivityResult: 获取到图片Uri: " + uri);
        // Each pick gets a new name from the current time in milliseconds, inside the folder
        // prepared in onCreate.
        File saveImg = new File(mImgCacheDir, String.format("%s.jpg", String.valueOf(System.currentTimeMillis())));
        CompressUriImgTask.Params params = new CompressUriImgTask.Params(uri, saveImg);
        params.setMaxFileSize(MAX_PICTURE_SIZE);
        // Both outcomes go through onSelectImage. A failure passes null, which turns into the
        // error toast there.
        new CompressUriImgTask().async().auto(getHost(), true).indicator(obtainTaskIndicator()).add(new TaskListenerImpl<File>() {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                onSelectImage(null);
            }

            @Override
            public void onSuccess(File result) {
                super.onSuccess(result);
                onSelectImage(result);
            }
        }).exec(params);
    }

    /**
     * 添加图片，统一处理
     *
     * @param imgFile 图片路径
     */
    @Override
    public void onSelectImage(@Nullable File imgFile) {
        // A null file or one that is not a regular file, such as a failed compression, shows the
        // image error toast instead of adding a thumbnail.
        if (imgFile == null || !imgFile.isFile()) {
            CustomToast.getInstance().showToast(R.string.luckydog_opinion_image_error);
        } else {
            mImgFlowLayout.addPicture(imgFile);
        }
    }

    /**
     * 图片解码并返回
     * @param imgFile
     * @param taskListener
     */
    @Override
    public void loadBitmap(File imgFile, TaskListenerImpl<Bitmap> taskListener) {
        // 64dp is converted to pixels and used as both target width and height of the decoded
        // bitmap.
        int imgLength = DrawUtils.dip2px(64);
        DecodeImgTask.Params params = new DecodeImgTask.Params(imgFile, imgLength, imgLength);
        new DecodeImgTask().async().auto(getHost(), true).add(taskListener).exec(params);
    }
}
