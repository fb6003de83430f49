/*
 * Decodes an image from a content Uri at a reduced sample size, re-encodes it as JPEG into a
 * target file and returns that file as the task result. The Params builder carries the source, the
 * target and the tuning values. exec uses them in a fixed order: prepare the file, decode,
 * compress, close and recycle, then check the size limit. A null result means the written file was
 * larger than maxFileSize.
 */
package com.cs.bd.luckydog.core.util.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.IntRange;

import com.cs.bd.luckydog.core.LuckyDogCore;
import com.cs.bd.luckydog.core.util.LogUtils;

import flow.frame.async.Task;
import flow.frame.util.BitmapUtil;
import flow.frame.util.FileUtil;
import flow.frame.util.IOUtil;

import java.io.File;
import java.io.FileOutputStream;

public class CompressUriImgTask extends Task<CompressUriImgTask.Params, File> {

    public static final String TAG = "CompressUriImgTask";

    @Override
    public File exec(Params params) throws Exception {
        // The file is prepared before decoding so the output stream below can open it.
        FileUtil.ensureFile(params.file);
        Context context = LuckyDogCore.getInstance().getHostContext();
        Bitmap b = BitmapUtil.decodeImg(context, params.uri, params.sampleSize);
        if (b == null) {
            throw new Exception("Unable to decode img from uri " + params.uri);
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(params.file);
            b.compress(Bitmap.CompressFormat.JPEG, params.quality, out);
        } finally {
            IOUtil.close(out);
            b.recycle();
        }

        LogUtils.d(TAG, "exec: 从" + params.uri + "压缩后的图片信息，路径：" + params.file.getAbsolutePath() + "，文件大小：" + params.file.length());
        // With the default of -1 no limit applies. With a limit of 100000 bytes, a 150000-byte
        // result makes exec return null, while the bytes stay on disk.
        if (params.maxFileSize != -1 && params.file.length() > params.maxFileSize) {
            // 文件超出指定大小,不用
            params.file = null;
        }
        // Because params.file is cleared above, the same Params object holds no target file after
        // an oversize result.
        return params.file;
    }

    public static class Params {
        private Uri uri;
        private File file;
        private long maxFileSize = -1; // 限制最大文件大小，默认不限制
        private int quality = 50; // 压缩质量（1-100），仅支持 jpeg
        private int sampleSize = 2; // 压缩比例（1-n）

        public Params(Uri uri, File file) {
            this.uri = uri;
            this.file = file;
        }

        public Params setMaxFileSize(long maxFileSize) {
            this.maxFileSize = maxFileSize;
            return this;
        }

        public Params setQuality(@IntRange(from = 1, to = 100) int quality) {
            this.quality = quality;
            return this;
        }

        public Params setSampleSize(@IntRange(from = 1) int sampleSize) {
            this.sampleSize = sampleSize;
            return this;
        }
    }

}
