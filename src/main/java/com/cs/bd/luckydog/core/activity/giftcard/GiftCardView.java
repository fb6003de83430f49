/*
 * Builds the gift card store screen and drives the redeem flow through a chain of dialogs. Tapping
 * a card opens a detail dialog, and its redeem action opens a redeem dialog. That dialog's result
 * is turned into redeem parameters and handed to the data side. A successful redeem shows an
 * inform dialog, and leaving it reloads the data and closes the detail dialog. The data side feeds
 * the list and the credit bar back through displayGiftCard and refreshCredit.
 */
package com.cs.bd.luckydog.core.activity.giftcard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.activity.base.SimpleView;
import com.cs.bd.luckydog.core.activity.slot.dialog.GiftCardDetailDialog;
import com.cs.bd.luckydog.core.activity.slot.dialog.InformDialog;
import com.cs.bd.luckydog.core.activity.slot.dialog.RedeemDialog;
import com.cs.bd.luckydog.core.http.bean.Goods;
import com.cs.bd.luckydog.core.http.bean.RedeemParams;
import com.cs.bd.luckydog.core.http.bean.UserInfoV2;
import com.cs.bd.luckydog.core.statistic.Statistics;
import com.cs.bd.luckydog.core.widget.CreditBar;
import com.cs.bd.luckydog.core.widget.RecycleViewDivider;
import com.cs.bd.luckydog.core.widget.TopBar;

import flow.frame.adapter.CoreRecyclerAdapter;
import flow.frame.util.callback.Callback;

import java.util.List;

public class GiftCardView extends SimpleView implements IGiftCardViewFun {

    public static final String TAG = "GiftCardView";

    private CreditBar mCreditBar;
    private GiftCardAdapter mGiftCardAdapter;
    private GiftCardDetailDialog mDetailDialog;
    private RedeemDialog mRedeemDialog;
    /**
     * Points from the latest non-null user info; it stays 0 until refreshCredit has run, so a
     * detail dialog opened before then receives 0.
     */
    private int mTotalToken;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_card);

        TopBar topBar = (TopBar) findViewById(R.id.topBar);
        topBar.setReturnBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        mCreditBar = (CreditBar) findViewById(R.id.creditBar);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView_gift_card);
        final GridLayoutManager themeListLayoutManager = new GridLayoutManager(getResContext(), 2);
        recyclerView.setLayoutManager(themeListLayoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(getResContext(), 0, R.drawable.divide_shape));
        recyclerView.addItemDecoration(new RecycleViewDivider(getResContext(), 1, R.drawable.divide_shape));

        // 通过设置固定高宽，进一步提高效率
        recyclerView.setHasFixedSize(true);

        mGiftCardAdapter = new GiftCardAdapter(getResContext());
        mGiftCardAdapter.setOnItemClickListener(new CoreRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View v, int adapterPosition) {

                final Goods card = mGiftCardAdapter.getItem(adapterPosition);
                // One-based position string, e.g. adapter position 0 becomes "1". It is used for
                // both the dialog and the click statistic, so it matches the numbering of the show
                // events.
                final String position = String.valueOf(adapterPosition + 1);

                // The field is replaced on every tap, so showInformDialog later acts on the detail
                // dialog opened most recently.
                mDetailDialog = new GiftCardDetailDialog(getHost(), card, position, mTotalToken);
                mDetailDialog.setRedeemCallback(new Callback<Void>() {
                    @Override
                    public void onCall(Void data) {
                        showRedeemDialog(card);
                    }
                });
                mDetailDialog.show();
                Statistics.uploadGiftCardClick(getActivity(), position);
            }
        });

        recyclerView.setAdapter(mGiftCardAdapter);

        Statistics.uploadRedeemShow(getActivity());
    }

    @Override
    public void displayGiftCard(List<Goods> data) {
        mGiftCardAdapter.display(data);
        mGiftCardAdapter.notifyDataSetChanged();
        // One show event per displayed card, numbered from 1 like the click positions; the list
        // must be non-null because size() is read after display.
        for (int i = 0; i < data.size(); i++) {
            Statistics.uploadGiftCardShow(getActivity(), String.valueOf(i + 1));
        }
    }

    @Override
    public void refreshCredit(UserInfoV2 infoV2) {
        // A null info is ignored, which keeps the previous total and the bar as they were.
        if (null != infoV2) {
            mTotalToken = infoV2.getPoint();
            mCreditBar.refresh(infoV2);
        }
    }

    private void showRedeemDialog(final Goods goods) {
        // 弹出兑换提示窗
        mRedeemDialog = new RedeemDialog(getHost(), "1");
        mRedeemDialog.onRedeemCallBack(new Callback<UserInfoV2>() {
            @Override
            public void onCall(final UserInfoV2 userInfoV2) {
                // The goods id comes from the card captured at tap time; the user info is whatever
                // the redeem dialog returns.
                RedeemParams params = new RedeemParams()
                        .setUserInfo(userInfoV2)
                        .setGoodsId(goods.getId())
                        .setRemark("token")
                        .setCostType(2);
                // The inform dialog only appears if the data side calls back, which it does only
                // after the redeem request succeeds.
                getEvent(IGiftCardDataFun.class).onRedeem(getResContext(), params, new Callback<Void>() {
                    @Override
                    public void onCall(Void data) {
                        showInformDialog();
                    }
                });
            }
        });
        mRedeemDialog.show();
    }

    private void showInformDialog() {
        InformDialog informDialog = new InformDialog(getHost());
        informDialog.onExit(new Callback<Void>() {
            @Override
            public void onCall(Void data) {
                // 返回在商店
                getEvent(IGiftCardDataFun.class).loadData();
                mDetailDialog.dismiss();
            }
        });

        // The redeem dialog is closed here, right after the inform dialog is shown, while the
        // detail dialog stays open until the inform dialog exits.
        mDetailDialog.setCurBack(true);
        informDialog.show();
        mRedeemDialog.dismiss();
    }

}
