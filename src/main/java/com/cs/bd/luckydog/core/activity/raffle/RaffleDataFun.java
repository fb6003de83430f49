/*
 * Supplies and acts on the data behind the scratch card. onCreate parses the three intent extras
 * written by RaffleActivity.startActivity, then hands the lottery and its Raffle to the view part
 * through display. getRaffle builds the grid symbols once and caches them. When the view calls
 * complete, the claim is sent. On success, local slot and lottery state is consumed and a reward
 * dialog is shown; its continue button records the scratch time and then either shows a loaded
 * interstitial ad or closes the screen.
 */
package com.cs.bd.luckydog.core.activity.raffle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.cs.bd.luckydog.core.activity.base.SimpleAdDataFun;
import com.cs.bd.luckydog.core.activity.slot.toast.CustomToast;
import com.cs.bd.luckydog.core.ad.SimpleAdRequester;
import com.cs.bd.luckydog.core.db.earn.Lottery;
import com.cs.bd.luckydog.core.helper.LotteryHelper;
import com.cs.bd.luckydog.core.helper.SlotHelper;
import com.cs.bd.luckydog.core.helper.config.Configs;
import com.cs.bd.luckydog.core.http.api.ApiException;
import com.cs.bd.luckydog.core.http.api.ClaimActionV2;
import com.cs.bd.luckydog.core.http.api.RespCode;
import com.cs.bd.luckydog.core.http.bean.ClaimRespV2;
import com.cs.bd.luckydog.core.http.bean.Event;
import com.cs.bd.luckydog.core.http.bean.RaffleResp;
import com.cs.bd.luckydog.core.http.bean.WinAward;
import com.cs.bd.luckydog.core.statistic.Statistics;
import com.cs.bd.luckydog.core.util.LogUtils;

import flow.frame.ad.requester.AdRequester;
import flow.frame.ad.requester.VideoAdCallback;
import flow.frame.util.RandomUtil;
import flow.frame.util.callback.Callback;
import flow.frame.util.callback.ResultCallback;

import java.util.List;

public class RaffleDataFun extends SimpleAdDataFun implements IRaffleDataFun {

    private static final String TAG = "RaffleDataFun";

    private Event mLottery;// 免费抽奖活动
    private Raffle mRaffle;
    private WinAward mLotteryAward;//  lottery 中奖信息
    private RaffleResp mRaffleResp;// 整个抽奖的中奖信息集合
    private WinAward mBonusAward;// bonus 中奖信息

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getHost().getIntent();
        mLottery = Event.from(intent.getStringExtra(RaffleActivity.KEY_LOTTERY));
        mRaffleResp = RaffleResp.from(intent.getStringExtra(RaffleActivity.KEY_RAFFLE_RESPONSE));
        // Null when the response holds no award for this lottery, meaning the free lottery was not
        // won. getRaffle and the dialog use that null to choose the losing layout.
        mLotteryAward = mRaffleResp.getAward(mLottery.getId());

        mBonusAward = WinAward.from(intent.getStringExtra(RaffleActivity.KEY_BONUS_AWARD));

        // Any missing piece stops creation with an exception rather than showing a card without
        // data.
        if (mLottery == null || mRaffleResp == null || mBonusAward == null) {
            throw new IllegalStateException("Data exception");
        }
        getEvent(IRaffleViewFun.class).display(mLottery, getRaffle());
    }

    @Override
    public Event getLottery() {
        return mLottery;
    }

    @Override
    public Raffle getRaffle() {
        // Built once and cached, so every caller sees the same shuffled grid.
        if (mRaffle == null) {
            Event lottery = mLottery;
            WinAward lotteryAward = mLotteryAward;
            WinAward bonus = mBonusAward;
            Lottery imgData = lottery.pickLottery();
            final int hitDrawable;
            final int hitImg;
            final int[] imgSort;
            hitImg = imgData.mIcon;
            hitDrawable = imgData.mHitImg;
            // 随机获取其它Lottery图片
            List<Integer> darkImg = Lottery.getDarkImgList();
            // Integer.valueOf makes this remove by value, dropping the picked lottery's own dark
            // image; a plain int would be taken as an index.
            darkImg.remove(Integer.valueOf(imgData.mDarkImg));
            Integer[] imgRandom = new Integer[2];
            // Draws two different distractors: each pick is removed from the list, so the second
            // cannot repeat the first.
            for (int i = 0; i < imgRandom.length; i++) {
                int darkIdx = RandomUtil.nextInt(darkImg.size());
                imgRandom[i] = darkImg.remove(darkIdx);
            }
            imgSort = new int[Raffle.IMG_SORT_COUNT];
            // A win places the hit symbol three times, plus one pair and one single. A loss places
            // three pairs, so no symbol reaches three. For example, a loss with hit symbol H and
            // distractors A and B gives H, H, A, A, B, B before shuffling.
            if (lotteryAward != null) {
                imgSort[0] = hitDrawable;
                imgSort[1] = hitDrawable;
                imgSort[2] = hitDrawable;
                imgSort[3] = imgRandom[0];
                imgSort[4] = imgRandom[0];
                imgSort[5] = imgRandom[1];
            } else {
                imgSort[0] = hitDrawable;
                imgSort[1] = hitDrawable;
                imgSort[2] = imgRandom[0];
                imgSort[3] = imgRandom[0];
                imgSort[4] = imgRandom[1];
                imgSort[5] = imgRandom[1];
            }
            // Shuffles the six ids in place, which sets the order in which the grid cells receive
            // them.
            RandomUtil.shuffleIn(imgSort);

            // The Raffle carries the lottery's icon as its hit drawable, while the grid cells use
            // the lottery's hit image.
            mRaffle = new Raffle(lotteryAward, hitImg, imgSort, bonus);
        }
        return mRaffle;
    }

    @Override
    public void complete() {
        final Context resContext = getResContext();
        final RaffleResp raffleResp = mRaffleResp;
        final Event lottery = mLottery;
        WinAward lotteryAward = mLotteryAward;
        WinAward bonusAward = mBonusAward;
        // The second argument is "1" when the lottery supports lottery and "2" otherwise.
        Statistics.uploadscratcherUpResult(resContext, lottery.pickLottery().getTabCategory(), lottery.isSupportLottery() ? "1" : "2");
        Statistics.uploadscratcherBottomResult(resContext, lottery.pickLottery().getTabCategory());
        postBlockRetryAction(new ClaimActionV2(raffleResp),
                new Callback<ClaimRespV2>() {
                    @Override
                    public void onCall(ClaimRespV2 data) {
                        // Slot state is consumed and reloaded, and all lotteries are consumed,
                        // only after the claim succeeds.
                        SlotHelper.getInstance(getResContext()).get().consume(null);
                        LotteryHelper.getInstance(getResContext()).consumeAll();
                        SlotHelper.getInstance(getResContext()).get().load();

                        RaffleDialog dialog = new RaffleDialog(getHost());
                        int lotteryId = lottery.getId();
                        // The time is captured now and saved when the user continues, whether or
                        // not an ad is shown.
                        long lastLotteryTime = lottery.mapNowTimestamp();
                        LogUtils.d(TAG, "complete: 刮卡结束；活动Id：", lotteryId, ", 刮卡结束时间：", lastLotteryTime);
                        dialog.setAward(lotteryAward, bonusAward);
                        dialog.setContinueListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Statistics.uploadScratcherContinue(getResContext(), String.valueOf(lottery.getSequence()));
                                Configs.getInstance(getResContext()).getCtrlConfig().saveLastLotteryTime(lotteryId, lastLotteryTime);
                                // tryShowAd returns false when no interstitial is loaded, and the
                                // screen closes here. When an ad is shown, the screen closes from
                                // the ad's close callback instead.
                                if (!tryShowAd()) {
                                    // 无广告，直接关闭
                                    getHost().finish();
                                }
                            }
                        });

                        dialog.show();
                        Statistics.uploadScratcherRewardShow(getResContext(), lottery.pickLottery().getTabCategory());
                    }
                },
                new ResultCallback<Throwable, Boolean>() {
                    @Override
                    public Boolean onCall(Throwable data) {
                        // A duplicated claim is treated as already claimed: local lotteries are
                        // consumed, a network error toast is shown, the screen closes and true is
                        // returned. Any other error returns null.
                        if (ApiException.isErr(data, RespCode.DUPLICATED_CLAIM)) {
                            LotteryHelper.getInstance(getResContext()).consumeAll();
                            CustomToast.getInstance().showNetErrToast();
                            getHost().finish();
                            return true;
                        }
                        return null;
                    }
                });
    }

    public boolean tryShowAd() {
        // Only an interstitial that is already loaded is used; none is requested here.
        SimpleAdRequester adRequester = getAd().getLoadedInterstitialAd();
        if (adRequester != null) {
            adRequester.add(new VideoAdCallback() {
                @Override
                public void onAdClosed(AdRequester requester) {
                    // Closing the ad finishes the screen and then resets the requester.
                    super.onAdClosed(requester);
                    getHost().finish();
                    adRequester.reset();
                }
            });
            Statistics.uploadDetailAdShowSuccess(getResContext(), "2", adRequester.getAdId());
            adRequester.show(getActivity());
        } else {
            Statistics.uploadDetailAdShowFail(getResContext(), "2");
        }
        return adRequester != null;
    }
}
