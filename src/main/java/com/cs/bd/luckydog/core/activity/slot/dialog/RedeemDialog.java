/*
 * Collects a first name, last name, email, gender and privacy consent in a full-screen form for
 * redeeming a gift card. Submit runs checkInformation, which checks in order for empty fields, an
 * unchecked privacy box and an invalid email. It shows a toast and stops at the first failure;
 * only when all checks pass does handleRedeem build a UserInfoV2 and hand it to the callback set
 * with onRedeemCallBack. The close icon dismisses the form, and the privacy text opens the policy
 * page in a viewing activity. Submitting does not dismiss the dialog.
 */
package com.cs.bd.luckydog.core.activity.slot.dialog;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.http.bean.UserInfoV2;
import com.cs.bd.luckydog.core.statistic.Statistics;
import com.cs.bd.luckydog.core.util.Utils;

import flow.frame.activity.ActivityProxy;
import flow.frame.activity.BaseDialog;
import flow.frame.util.ToastUtil;
import flow.frame.util.callback.Callback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public class RedeemDialog extends BaseDialog implements View.OnClickListener {
    public static final String PRIVACY_URL = "http://privacy.example/policy.html";
    public static final int PRIVACY_COLOR = 0xFF54B9FF;
    /**
     * The source passed in by the caller, reported with the show and submit statistics.
     */
    private String mRedeemFrom;
    private ImageView mClose;
    private EditText mFirstName;
    private EditText mLastName;
    private EditText mEmail;
    private ImageView mEmailOk;
    private RadioButton mBtnMan;
    private RadioButton mBtnWoman;
    private CheckBox mIvPrivacy;
    private TextView mTvPrivacy;
    private Button mBtnSubmit;

    private Callback<UserInfoV2> onCallBack;

    public RedeemDialog(@NonNull ActivityProxy host, String from) {
        super(host, R.style.FullScreenDialog);
        setCanceledOnTouchOutside(false);
        View contentView = getLayoutInflater()
                .inflate(R.layout.layout_gift_card_redeem, null);
        mRedeemFrom = from;

        mClose = (ImageView) contentView.findViewById(R.id.iv_close);
        mClose.setOnClickListener(this);

        mFirstName = (EditText) contentView.findViewById(R.id.et_first_name);
        mLastName = (EditText) contentView.findViewById(R.id.et_last_name);
        mEmail = (EditText) contentView.findViewById(R.id.et_email);
        mEmailOk = (ImageView) contentView.findViewById(R.id.iv_email_ok);

        mBtnMan = (RadioButton) contentView.findViewById(R.id.btnMan);
        mBtnWoman = (RadioButton) contentView.findViewById(R.id.btnWoman);

        mIvPrivacy = (CheckBox) contentView.findViewById(R.id.iv_privacy);
        mTvPrivacy = (TextView) contentView.findViewById(R.id.tv_privacy);
        mTvPrivacy.setOnClickListener(this);
        // setFlags replaces the paint's existing flags, so the underline is set first and
        // anti-aliasing is added back after it.
        mTvPrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvPrivacy.getPaint().setAntiAlias(true);
        mTvPrivacy.setTextColor(PRIVACY_COLOR);

        mBtnSubmit = (Button) contentView.findViewById(R.id.tv_btn);
        mBtnSubmit.setOnClickListener(this);

        DisplayMetrics displayMetrics = mHost.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(displayMetrics.widthPixels, displayMetrics.heightPixels);
        this.setContentView(contentView, lp);
        Statistics.uploadRedeemShow(mHost.getResContext(), from);
    }

    private void gotoPrivacy() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(PRIVACY_URL);
        intent.setData(content_url);
        mHost.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v == mClose) {
            dismiss();
        } else if (v == mBtnSubmit) {
            checkInformation();
            // This is recorded on every submit tap, whether or not the checks pass.
            Statistics.uploadRedeemSubmitClick(mHost.getResContext(), mRedeemFrom);
        } else if (v == mTvPrivacy) {
            gotoPrivacy();
        }
    }

    private void checkInformation() {
        // Null text is treated as an empty string, so the checks below only deal with strings.
        String firstNameText = (mFirstName.getText() == null) ? "" : mFirstName.getText().toString();
        String lastNameText = (mLastName.getText() == null) ? "" : mLastName.getText().toString();
        String emailText = (mEmail.getText() == null) ? "" : mEmail.getText().toString();

        // Whitespace-only input is not empty to TextUtils.isEmpty and passes this check.
        if (isEmpty(firstNameText) || isEmpty(lastNameText) || isEmpty(emailText)) {
            ToastUtil.show(mHost.getResContext(), R.string.luckydog_information_empty);
        } else if (!isCheckedPrivacy()) {
            ToastUtil.show(mHost.getResContext(), R.string.luckydog_privacy_checked);
        } else {
            // The email format is checked last, so a bad address is only reported once all fields
            // are filled and privacy is accepted.
            if (Utils.isValidEmail(emailText)) {
                // The check mark appears only after a valid email and is hidden again when a later
                // submit has an invalid one.
                mEmailOk.setVisibility(View.VISIBLE);
                handleRedeem();
            } else {
                ToastUtil.show(mHost.getResContext(), R.string.luckydog_invalid_email);
                mEmailOk.setVisibility(View.GONE);
            }
        }
    }

    private void handleRedeem() {
        StringBuffer stringBuffer = new StringBuffer();
        // First and last name are joined with no separator, e.g. "Ann" and "Lee" give the nick
        // name "AnnLee".
        stringBuffer.append(mFirstName.getText().toString())
                .append(mLastName.getText().toString());

        String nickName = stringBuffer.toString();
        String email = mEmail.getText().toString();
        // The gender is WOMAN only when that button is checked; otherwise, including when neither
        // button is checked, it is MAN.
        int gender = mBtnWoman.isChecked() ? GenderType.WOMAN : GenderType.MAN;
        // This is the country code of the default locale, upper-cased, e.g. "US"; it is empty when
        // the locale has no country.
        String country = Locale.getDefault().getCountry().toUpperCase();

        UserInfoV2 userInfo = new UserInfoV2();
        userInfo.setNickName(nickName)
                .setEmail(email)
                .setGender(gender)
                .setCountry(country);
        // onRedeemCallBack must have been called before a valid submit, since the callback is
        // invoked without a null check.
        onCallBack.onCall(userInfo);
    }


    /**
     * These are the gender codes passed to setGender; source retention means the annotation is not
     * kept at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface GenderType {
        int MAN = 1;
        int WOMAN = 2;
    }

    public boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public boolean isCheckedPrivacy() {
        return mIvPrivacy.isChecked();
    }

    public RedeemDialog onRedeemCallBack(Callback<UserInfoV2> callBack) {
        onCallBack = callBack;
        return this;
    }
}
