/*
 * Decodes an image behind a content URI at a reduced sample size and closes the stream in every
 * case.
 */
package flow.frame.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {

    /**
     * 按采样率解码 uri 指向的图片
     */
    public static Bitmap decodeImg(Context context, Uri uri, int sampleSize) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            // openInputStream may return null; that becomes an IOException rather than a null
            // bitmap.
            throw new IOException("Unable to open " + uri);
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 4 decodes about a quarter of the width and height, one sixteenth of
            // the pixels.
            options.inSampleSize = sampleSize;
            // Returns null when the data cannot be decoded.
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            IOUtil.close(in);
        }
    }
}
