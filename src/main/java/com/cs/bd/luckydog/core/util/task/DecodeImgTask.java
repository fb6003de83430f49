/*
 * Decodes an image file in two passes. The first reads only its bounds; the second decodes with
 * the largest power-of-two sample size that keeps both sides at least the requested width and
 * height.
 */
package com.cs.bd.luckydog.core.util.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import flow.frame.async.Task;

import java.io.File;

/**
 * 把图片文件解码为不小于给定宽高的缩略图
 */
public class DecodeImgTask extends Task<DecodeImgTask.Params, Bitmap> {

    @Override
    public Bitmap exec(Params params) throws Exception {
        String path = params.file.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // For a 4000×3000 image and a 1000×700 target, the size doubles to 2 (2000×1500) and then
        // to 4 (1000×750). Size 8 would give a width of 500, below 1000, so 4 is used.
        while (options.outWidth / (sampleSize * 2) >= params.width
                && options.outHeight / (sampleSize * 2) >= params.height) {
            sampleSize *= 2;
        }
        // Fresh options, so inJustDecodeBounds is off for the real decode.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A null bitmap, as from an unreadable or non-image file, is turned into an exception.
        if (bitmap == null) {
            throw new Exception("Unable to decode img from " + path);
        }
        return bitmap;
    }

    public static class Params {
        final File file;
        final int width;
        final int height;

        public Params(File file, int width, int height) {
            this.file = file;
            this.width = width;
            this.height = height;
        }
    }
}
