/*
 * View hooks that supply a blocking task indicator and a retry prompt.
 */
package com.cs.bd.luckydog.core.activity.base;

import flow.frame.async.Indicator;
import flow.frame.util.callback.Callback;

public interface IViewFun {


    Indicator obtainTaskIndicator();


    void showAskRetryDialog(Callback<Void> retry);
}
