/*
 * Drives a scratch-card screen with two scratch areas, a main card and a bonus card. onCreate
 * inflates the layout and keeps the bonus card disabled; display then fills the title, symbols and
 * bonus from the given Event and Raffle, and enables it. Both cards share one listener. The first
 * touch on either card disables the back key and the top-bar return button, and each card's first
 * scratch is reported once. When both cards are completed, IRaffleDataFun.complete() is called. A
 * back press before any scratching uploads a back statistic, while after scratching starts the
 * back key handler returns true.
 */
package com.cs.bd.luckydog.core.activity.raffle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.cs.bd.luckydog.core.R;
import com.cs.bd.luckydog.core.activity.base.SimpleView;
import com.cs.bd.luckydog.core.http.bean.Event;
import com.cs.bd.luckydog.core.http.bean.EventAward;
import com.cs.bd.luckydog.core.statistic.Statistics;
import com.cs.bd.luckydog.core.util.Utils;
import com.cs.bd.luckydog.core.widget.LuckyFontTextView;
import com.cs.bd.luckydog.core.widget.ScratchView;
import com.cs.bd.luckydog.core.widget.TopBar;

import flow.frame.util.callback.ResultCallback;

public class RaffleView extends SimpleView implements IRaffleViewFun {

    private LuckyFontTextView mTitleTxtView;
    private MainRaffleLayout mRaffleLayout;
    private BonusRaffleLayout mBonusRaffleLayout;
    private ScratchView mBonusScratchView;
    private ScratchView mMainScratchView;
    private TopBar mTopBar;
    /**
     * Set to true on the first scratch of either card and never reset in this class. Once true,
     * onBackKeyPress returns true and stops reporting back statistics.
     */
    private boolean disabledBackKey;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raffle);

        mTitleTxtView = (LuckyFontTextView) findViewById(R.id.luckyFontTextView_raffle_title);
        mRaffleLayout = (MainRaffleLayout) findViewById(R.id.layout_raffle_main);
        mBonusRaffleLayout = (BonusRaffleLayout) findViewById(R.id.layout_raffle_bonus);
        mBonusScratchView = (ScratchView) findViewById(R.id.scratchView_raffle_bonus);
        // Stays disabled until display has filled in the bonus content, so the bonus card cannot
        // be scratched before display runs.
        mBonusScratchView.setEnabled(false);

        mTopBar = (TopBar) findViewById(R.id.topBar);
        mTopBar.setReturnBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Event event = getEvent(IRaffleDataFun.class).getLottery();
                Statistics.uploadScratcherBack(getResContext(), event.pickLottery().getTabCategory());
                getHost().finish();
            }
        });
    }

    @Override
    public void display(final Event lottery, Raffle raffle) {
        final EventAward bonus = lottery.getFirstAward();
        String bonusValStr = Utils.formatVal(bonus);
        String titleStr = getResContext().getString(R.string.luckydog_raffle_bonus_title_format, bonusValStr);
        mTitleTxtView.set(titleStr, bonus.getValIcon(getResContext()));
        mBonusScratchView.setEnabled(true);

        mRaffleLayout.setHitTitle(raffle.mHitDrawable);
        mRaffleLayout.placeSymbols(raffle.mImgSort);
        // The main scratch view is only obtained here, so mMainScratchView is null until display
        // runs. The listener's onComplete calls isCompleted on it, which relies on display having
        // run first.
        mMainScratchView = mRaffleLayout.placeScratchView();
        mBonusRaffleLayout.set(raffle.mBonus, raffle.mBonus.getValIcon(getResContext()));

        ScratchView.Listener listener = new ScratchView.Listener() {
            // These flags belong to this one listener instance. Each card's wipe statistic is
            // uploaded at most once: "1" for the main card and "2" for the bonus card.
            private boolean isLotteryStart;
            private boolean isBonusStart;

            @Override
            public void onStartScratch(ScratchView scratchView) {
                // This runs on every scratch start of either card. disableBackKey does its work
                // only the first time.
                disableBackKey();
                if (scratchView == mMainScratchView && !isLotteryStart) {
                    isLotteryStart = true;
                    Statistics.uploadScratcherWipe(getResContext(), lottery.pickLottery().getTabCategory(), "1");
                } else if (scratchView == mBonusScratchView && !isBonusStart) {
                    isBonusStart = true;
                    Statistics.uploadScratcherWipe(getResContext(), lottery.pickLottery().getTabCategory(), "2");
                }
            }

            @Override
            public void onComplete(ScratchView scratchView) {
                // Hides whichever card just finished. The data side is notified only after both
                // cards report completion, so finishing one card alone only hides that card.
                scratchView.setVisibility(View.INVISIBLE);
                if (mBonusScratchView.isCompleted() && mMainScratchView.isCompleted()) {
                    mMainScratchView.setVisibility(View.INVISIBLE);
                    mBonusScratchView.setVisibility(View.INVISIBLE);
                    getEvent(IRaffleDataFun.class).complete();
                }
            }
        };

        mBonusScratchView.setListener(listener);
        mMainScratchView.setListener(listener);
        // The host gets onBackKeyPress's result: false before any scratching and true afterwards.
        getHost().addBackKeyListener(new ResultCallback<Void, Boolean>() {
            @Override
            public Boolean onCall(Void param) {
                return onBackKeyPress();
            }
        });
        Statistics.uploadscratcherShow(getResContext(), lottery.pickLottery().getTabCategory());
    }

    /**
     * Uploads the back statistic only while back is still allowed, then returns whether back is
     * blocked. Once scratching has started, presses are not reported.
     */
    protected boolean onBackKeyPress() {
        if (!disabledBackKey) {
            Event event = getEvent(IRaffleDataFun.class).getLottery();
            Statistics.uploadScratcherBack(getResContext(), event.pickLottery().getTabCategory());
        }
        return disabledBackKey;
    }

    /**
     * Guarded by the flag, so the top-bar return button is disabled only once, on the first
     * scratch of either card.
     */
    private void disableBackKey() {
        if (!disabledBackKey) {
            disabledBackKey = true;
            mTopBar.setReturnBtnEnable(false);
        }
    }
}
