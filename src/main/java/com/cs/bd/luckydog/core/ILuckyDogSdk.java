/*
 * Declares the entry points a host calls: setup and readiness checks, opening the slot, detail,
 * cash-out and gift-card screens, and querying slot availability, custom events, credits and
 * currency. Slot and event queries come in a synchronous form and in an asynchronous form that
 * reports through a CoreTask.TaskListener.
 */
package com.cs.bd.luckydog.core;

import android.support.annotation.NonNull;

import com.cs.bd.luckydog.core.helper.event.CustomEventResult;
import com.cs.bd.luckydog.core.http.bean.Currency;
import com.cs.bd.luckydog.core.http.bean.UserInfoV2;

import flow.frame.async.CoreTask;

interface ILuckyDogSdk {
   boolean isReady();

   boolean isSetup();

   void launchEvent(int sequence, CoreTask.TaskListener<CustomEventResult> callback);

   CustomEventResult launchEventSync(int sequence);

   void openCashOut();

   void openDetail();

   void openGiftCard();

   void prepare();

   void setFromInfoFlow(boolean isFromInfoFlow);

   void setup(@NonNull Params params);

   void showSlot(SlotPossibility slotPossibility);

   @NonNull
   SlotPossibility getSlotPossibilitySync(int scene);

   void getSlotPossibility(int scene, CoreTask.TaskListener<SlotPossibility> listener);

   @NonNull
   UserInfoV2 getCreditsSync() throws Exception;

   @NonNull
   Currency getCurrencySync() throws Exception;
}
