/*
 * Supplies the view side of IViewFun for an activity function: pooled loading-dialog indicators
 * for blocking tasks and a two-step retry flow. Closing the retry dialog opens an ask-give dialog.
 * Retrying from either dialog runs the retry callback and records a retry-click statistic, while
 * leaving the ask-give dialog finishes the host activity.
 */
package com.cs.bd.luckydog.core.activity.base;

import android.support.annotation.NonNull;

import com.cs.bd.luckydog.core.activity.slot.dialog.AskGiveDialog;
import com.cs.bd.luckydog.core.statistic.Statistics;
import com.cs.bd.luckydog.core.widget.LoadingDialog;
import com.cs.bd.luckydog.core.widget.RecyclableTaskIndicator;
import com.cs.bd.luckydog.core.widget.RetryDialog;

import flow.frame.activity.ViewFun;
import flow.frame.async.Indicator;
import flow.frame.util.InstancePool;
import flow.frame.util.callback.Callback;
import flow.frame.util.callback.ResultCallback;
import flow.frame.util.callback.SimpleCallback;

public class SimpleView extends ViewFun implements IViewFun {

   public static final String TAG = "SimpleView";

   private InstancePool<RecyclableTaskIndicator> mIndicatorPool;

   @Override
   @NonNull
   public Indicator obtainTaskIndicator() {
       // The pool is created on first use, with a factory that wraps a new LoadingDialog for the
       // host in a RecyclableTaskIndicator.
       if(mIndicatorPool == null) {
           mIndicatorPool = new InstancePool<>(new ResultCallback<Void, RecyclableTaskIndicator>() {
               @Override
               public RecyclableTaskIndicator onCall(Void aVoid) {
                   LoadingDialog dlg = new LoadingDialog(getHost());
                   return new RecyclableTaskIndicator(dlg.asIndicator());
               }
           });
       }
       return mIndicatorPool.obtain();
   }

    @Override
    public void showAskRetryDialog(Callback<Void> retry) {
        RetryDialog retryDialog = new RetryDialog(getHost());
        // Closing without retrying does not give up at once; it opens the ask-give dialog with the
        // same retry callback.
        retryDialog.doOnClose(new Callback<Void>() {
            @Override
            public void onCall(Void aVoid) {
                showAskGiveDialog(retry);
            }
        });
        retryDialog.doOnRetry(new Callback<Void>() {
            @Override
            public void onCall(Void aVoid) {
                SimpleCallback.call(retry);
                Statistics.uploadRetryBtnClick(getActivity());
            }
        });
        retryDialog.show();
    }

    public void showAskGiveDialog(Callback<Void> retry) {
        AskGiveDialog askGiveDialog = new AskGiveDialog(getHost());
        askGiveDialog.doOnLeave(new Callback<Void>() {
            @Override
            public void onCall(Void aVoid) {
                // Leaving ends the whole host activity, not just the dialog.
                getHost().finish();
            }
        });
        askGiveDialog.doOnRetry(new Callback<Void>() {
            @Override
            public void onCall(Void aVoid) {
                SimpleCallback.call(retry);
                Statistics.uploadRetryBtnClick(getActivity());
            }
        });
        askGiveDialog.show();
    }
}
