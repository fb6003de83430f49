/*
 * Shows a centered toast announcing an award, made of an icon and the award value followed by an
 * exclamation mark. A lazily created singleton keeps one Toast with its inflated ImageView and
 * TextView. initToast builds them only while mToast is null, and show fills them from an
 * IAwardUnit before displaying. cancelToast cancels the Toast and clears all three references, so
 * the next show inflates the layout again.
 */
package com.cs.bd.luckydog.core.activity.slot.toast;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cs.bd.luckydog.core.LuckyDogCore;
import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.http.bean.IAwardUnit;

/**
 * 展示奖励的Toast
 */
public class RewardToast {
	/** 获取单例 */
	public static RewardToast getInstance() {
		if (sInstance == null) {
			sInstance = new RewardToast();
		}

		return sInstance;
	}

	private ImageView mIconView;
	private TextView mAmount;

	/** 自定义的toast */
	private Toast mToast;
	private static RewardToast sInstance;

	private void initToast() {
		Context ctx = LuckyDogCore.getInstance().getHostContext();
		if (mToast == null) {
			mToast = new Toast(ctx);
			mToast.setGravity(Gravity.CENTER, 0, 0);
			mToast.setDuration(Toast.LENGTH_SHORT);
			View root = LayoutInflater.from(ctx).inflate(R.layout.layout_reward_toast, null);
			mIconView = (ImageView) root.findViewById(R.id.iv_icon);
			mAmount = (TextView) root.findViewById(R.id.tv_amount);
			mToast.setView(root);
		}
	}

	/** 展示奖励Toast */
	public void show(@Nullable IAwardUnit award) {
		initToast();
		// A null award still builds the Toast, but nothing is set or shown.
		if (award != null) {
			mIconView.setImageDrawable(award.getValIcon(LuckyDogCore.getInstance().getHostContext()));
			// The value is turned into text and "!" is appended; e.g. a value of 50 displays as
			// "50!".
			mAmount.setText(new StringBuilder()
					.append(award.getValType() == 4 ? String.format("%s", award.getVal()) : award.getVal()).append("!")
					.toString());
			mToast.show();
		}
	}

	/** 取消Toast */
	public void cancelToast() {
		if (mToast != null) {
			mToast.cancel();
			mToast = null;
			mIconView = null;
			mAmount = null;
		}
	}
}
