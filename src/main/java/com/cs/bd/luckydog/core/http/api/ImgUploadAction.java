/*
 * Uploads a single image file as a multipart form to /api/v1/upload and parses the reply into an
 * UploadResp. Host, client, api_key and the header come from FileUploadAction. This class adds
 * storage query parameters and the file part.
 */
package com.cs.bd.luckydog.core.http.api;

import com.cs.bd.luckydog.core.http.bean.UploadResp;
import com.cs.bd.luckydog.core.util.LogUtils;
import com.cs.bd.luckydog.core.util.Utils;

import java.io.File;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 文件上传Action
 *
 */


public class ImgUploadAction  extends FileUploadAction<UploadResp> {

    public static final String TAG = "ImgUploadAction";

    private static final String FILE_KEY = "file";
    private final File mImageFile;


    public ImgUploadAction(File imageFile) {
        // The path is resolved against the base URL that FileUploadAction chooses.
        super(TAG,UploadResp.class,"/api/v1/upload");

        this.mImageFile = imageFile;

    }

    @Override
    protected void prepareUrl(HttpUrl.Builder builder){
        super.prepareUrl(builder);
        // These run after the parent adds api_key, so the URL carries api_key, dir, sp and bucket
        // in that order.
        builder.addQueryParameter("dir","feedback");
        builder.addQueryParameter("sp", "s3");
        builder.addQueryParameter("bucket", "game-feedback");
    }

    @Override
    protected void prepareRequest(Request.Builder builder) throws Exception {
        super.prepareRequest(builder);
        // The MIME type is guessed from the file path and becomes the content type of the file
        // part.
        String mimeType = Utils.guessMimeType(mImageFile.getAbsolutePath());
        LogUtils.d(TAG,"prepareRequest: mimeTyp=" + mimeType );
        MultipartBody bodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(FILE_KEY,mImageFile.getName(),
                        RequestBody.create(MediaType.parse(mimeType),mImageFile))
                .build();
        // Attaching the multipart body makes this a POST; the file is sent under the form key
        // "file" with its own name.
        builder.post(bodyBuilder);
    }
}
