/*
 * Builds the feedback form: it sets the activity_feedback layout, keeps a live "n/200" character
 * counter, and handles the back and submit buttons. Submit runs its checks in order, showing a
 * toast and stopping at the first failure. It needs text or at least one picture, then a
 * non-empty, valid email. It then hands the content, the picture list and the email to the
 * IFeedbackDataFun.
 */
package com.cs.bd.luckydog.core.activity.feedback;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.activity.base.SimpleView;
import com.cs.bd.luckydog.core.activity.slot.toast.CustomToast;
import com.cs.bd.luckydog.core.util.TextWatcherImpl;
import com.cs.bd.luckydog.core.util.Utils;

/**
 * 意见反馈
 */
public class FeedbackViewFun  extends SimpleView implements View.OnClickListener {
    public static final String TAG = "FeedbackViewFun";

    /***最大的反馈文字内容*/
    private static final int MAX_CONTENT_LEN = 200;

    private EditText mContentEt;
    private TextView mContentLenTv;
    private EditText mEmailEt;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback);

        mContentEt = (EditText) findViewById(R.id.editText_Opinion_content);
        mContentLenTv = (TextView) findViewById(R.id.textView_Opinion_content_len);
        mEmailEt = (EditText) findViewById(R.id.editText_Opinion_email);

        findViewById(R.id.imageView_Opinion_back).setOnClickListener(this);
        findViewById(R.id.textView_Opinion_submit).setOnClickListener(this);

        mContentEt.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the untrimmed length; for example, 15 typed characters show
                // "15/200".
                mContentLenTv.setText(s.length() + "/" + MAX_CONTENT_LEN);
            }
        });
        // The watcher only fires on changes, so the initial "0/200" is set by hand.
        mContentLenTv.setText("0/" + MAX_CONTENT_LEN);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.imageView_Opinion_back) {
            getHost().finish();
        } else if (id == R.id.textView_Opinion_submit) {
            // Trimming makes whitespace-only content count as empty for the check below.
            String content = mContentEt.getText().toString().trim();

            // Picture state belongs to the image Fun's layout, so it is fetched through getEvent
            // rather than kept here.
            ImgFlowLayout imgFlowLayout = getEvent(IFeedbackImgFun.class).getImgFlowLayout();
            // 如果反馈信息为空且没有图片，则弹出tip提示
            if (TextUtils.isEmpty(content) && !imgFlowLayout.hasPicture()) {
                CustomToast.getInstance().showToast(R.string.luckydog_opinion_feedback_tip);
                return;
            }

            // 反馈信息不为空，判断邮箱是否正确填写
            String email = mEmailEt.getText().toString().trim();
            // isEmailCorrect shows its own toast, so a failure here just returns.
            if (!isEmailCorrect(email)) {
                return;
            }
            // 提交到服务器
            getEvent(IFeedbackDataFun.class).submitFeedback(content, imgFlowLayout.getPictureList(), email);
        }
    }

    /**
     * 判断email是否正确填写
     *
     * @param email
     * @return
     */
    private boolean isEmailCorrect(String email) {
        // An empty email and a malformed one get different toasts.
        if (TextUtils.isEmpty(email)) {
            CustomToast.getInstance().showToast(R.string.luckydog_opinion_email_tip);
            return false;
        } else if (!Utils.isValidEmail(email)) {
            CustomToast.getInstance().showToast(R.string.luckydog_opinion_email_error);
            return false;
        }
        return true;
    }
}
