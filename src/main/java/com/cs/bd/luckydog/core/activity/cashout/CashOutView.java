/*
 * Drives the cash-out screen. It shows the user's cash against the price of the first goods as
 * progress plus a tip, and enables the button only when the cash reaches the price. On a click it
 * asks the data part for stock before it opens a redeem dialog, whose user info becomes
 * RedeemParams for onRedeem. displayComplete depends on showRedeemDialog having set mRedeemDialog
 * first, which holds because onRedeem is called only from that dialog's callback.
 */
package com.cs.bd.luckydog.core.activity.cashout;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.activity.base.SimpleView;
import com.cs.bd.luckydog.core.activity.slot.dialog.InformDialog;
import com.cs.bd.luckydog.core.activity.slot.dialog.RedeemDialog;
import com.cs.bd.luckydog.core.http.bean.Goods;
import com.cs.bd.luckydog.core.http.bean.RedeemParams;
import com.cs.bd.luckydog.core.http.bean.UserInfoV2;
import com.cs.bd.luckydog.core.statistic.Statistics;
import com.cs.bd.luckydog.core.widget.ProgressView;
import com.cs.bd.luckydog.core.widget.TopBar;

import flow.frame.util.DataUtil;
import flow.frame.util.ToastUtil;
import flow.frame.util.callback.Callback;

import java.util.List;

public class CashOutView extends SimpleView implements ICashOutViewFun, View.OnClickListener {
	public static final String TAG = "CashOutView";
	private ProgressView mProgress;
	private TextView mProgressText;
	private TextView mContent;
	private RedeemDialog mRedeemDialog;
	private Button mBtn;
	/**
	 * Cached text of the unable string, written into mContent when stock is missing.
	 */
	private String mUnEnough;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cash_out);

		mProgress = findViewById(R.id.progress);
		mProgressText = findViewById(R.id.tv_progress);

		TopBar topBar = findViewById(R.id.topBar);
		topBar.setReturnBtnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getHost().finish();
			}
		});

		mUnEnough = getResContext().getText(R.string.luckydog_gift_card_detail_unable).toString();
		mBtn = findViewById(R.id.iv_btn);
		mBtn.setOnClickListener(this);
		// The button starts disabled, with progress at 0 of 100, until displayCash finds that the
		// cash covers the price.
		mBtn.setEnabled(false);
		mProgress.setProgress(0, 100);
		mProgressText.setText("0.0");
		mContent = findViewById(R.id.tv_content);

		Statistics.uploadCashOutShow(getActivity());
	}

	private void showRedeemDialog(final Goods goods) {
		// Each click creates a new dialog that replaces mRedeemDialog, so displayComplete
		// dismisses the most recent one.
		mRedeemDialog = new RedeemDialog(getHost(), "2");
		mRedeemDialog.onRedeemCallBack(new Callback<UserInfoV2>() {
			@Override
			public void onCall(UserInfoV2 userInfo) {
				// The goods captured at click time supply the id; the remark and cost type are
				// fixed values for this screen.
				RedeemParams params = new RedeemParams()
						.setUserInfo(userInfo)
						.setGoodsId(goods.getId())
						.setRemark("cashout")
						.setCostType(1);
				getEvent(ICashOutDataFun.class).onRedeem(getResContext(), params);
			}
		});
		mRedeemDialog.show();
	}

	@Override
	public void displayCash(UserInfoV2 userInfo, String price) {
		// Null or empty values skip the refresh, so the initial disabled state stays and nothing
		// is parsed.
		if (userInfo != null && price != null && !TextUtils.isEmpty(price)) {
			refreshLayout(userInfo, price);
		}
	}

	@SuppressLint("StringFormatInvalid")
	private void refreshLayout(UserInfoV2 userInfo, String price) {
		String cash = userInfo.getCash();
		String currency = userInfo.getCurrency();

		// Example: currency USD and price 10 give the label USD 10, which setSepecialPriceColor
		// then looks for in the tip text.
		String newPrice = currency + " " + price;

		// Both cash and price are strings parsed as floats here, so they must hold plain numbers.
		float cashCount = Float.parseFloat(cash);
		float maxPrice = Float.parseFloat(price);
		mProgress.setProgress(cashCount, maxPrice);
		mProgressText.setText(currency + " " + cash);

		// Example: cash 7.5 against price 10 is below the price, so the button stays disabled and
		// the introduce text is shown; cash of 10 or more enables it and shows the tips text.
		if (cashCount >= maxPrice) {
			mBtn.setEnabled(true);
			setSepecialPriceColor(R.string.luckydog_cash_out_tips, newPrice);
		} else {
			mBtn.setEnabled(false);
			setSepecialPriceColor(R.string.luckydog_cash_out_introduce, newPrice);
		}
	}

	private void setSepecialPriceColor(int id, String newPrice) {
		// 最终显示的文本
		String tips = getResContext().getString(id, newPrice);
		SpannableStringBuilder builder = new SpannableStringBuilder(tips);
		// 前景色
		ForegroundColorSpan yellowSpan = new ForegroundColorSpan(Color.RED);
		// 先获取价格首字符出现的位置
		int start = tips.indexOf(newPrice.charAt(0));
		int end = start + newPrice.length();
		// 设置价格部分的前景色为红色
		builder.setSpan(yellowSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mContent.setText(builder);
	}

	@Override
	public void onClick(View v) {
		if (v == mBtn) {
			// Stock is checked on each click before the dialog opens; an empty list or zero stock
			// shows the unable text and toast instead.
			getEvent(ICashOutDataFun.class).checkStock(new Callback<List<Goods>>() {
				@Override
				public void onCall(List<Goods> goods) {
					if (goods == null || goods.size() == 0) {
						showStockUnable();
					} else {
						Goods goods1 = DataUtil.getFirst(goods);
						if (goods1.getStock() > 0) {
							showRedeemDialog(goods1);
						} else {
							showStockUnable();
						}
					}
				}
			});
			// The click is recorded right away, without waiting for the stock result.
			Statistics.uploadCashOutClick(getActivity());
		}
	}

	@Override
	public void displayComplete() {
		InformDialog askContinueDialog = new InformDialog(getHost());
		askContinueDialog.onExit(new Callback<Void>() {
			@Override
			public void onCall(Void aVoid) {
				// Reloading when the dialog exits brings the cash and progress up to date after
				// the redeem.
				getEvent(ICashOutDataFun.class).loadData();
			}
		});
		askContinueDialog.show();

		// Closes the redeem dialog that showRedeemDialog opened once the completion dialog is on
		// screen.
		mRedeemDialog.dismiss();
	}

	private void showStockUnable() {
		mContent.setText(mUnEnough);
		ToastUtil.show(getResContext(), R.string.luckydog_gift_card_detail_unable);
	}
}
