/*
 * Checks that layout XML and the code that finds views in it agree: each listed layout must
 * inflate, and each listed id must resolve to a view of the listed class. A single test reads the
 * LAYOUTS table row by row. For each row it inflates the layout once under a real Robolectric
 * activity with a fixed theme, then checks every id and class pair against that inflated tree.
 * Failure messages name the layout and the id by resource entry name and show the view that was
 * found, so a missing id reads as null and a wrong type shows the actual class.
 */
package com.cs.bd.luckydog.core;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cs.bd.luckydog.core.activity.detail.adapter.ScratchCardLayout;
import com.cs.bd.luckydog.core.activity.feedback.ImgFlowLayout;
import com.cs.bd.luckydog.core.activity.raffle.BonusRaffleLayout;
import com.cs.bd.luckydog.core.activity.raffle.ImageTextView;
import com.cs.bd.luckydog.core.activity.raffle.MainRaffleLayout;
import com.cs.bd.luckydog.core.activity.slot.SlotMachineView;
import com.cs.bd.luckydog.core.widget.AutoViewFlipper;
import com.cs.bd.luckydog.core.widget.CountDownTextView;
import com.cs.bd.luckydog.core.widget.CreditBar;
import com.cs.bd.luckydog.core.widget.FontTextView;
import com.cs.bd.luckydog.core.widget.GuideLineView;
import com.cs.bd.luckydog.core.widget.LuckyFontTextView;
import com.cs.bd.luckydog.core.widget.ProgressView;
import com.cs.bd.luckydog.core.widget.ScratchView;
import com.cs.bd.luckydog.core.widget.TopBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/**
 * Each layout inflates under the ids of the given R.java, and each view that the code looks up
 * there has the type that the code casts it to.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * Each row starts with a layout id and then lists pairs of a view id and its expected class,
     * so every row has odd length. The layout_loading row has no pairs and only proves that the
     * layout inflates. A pair with View.class only checks that the id exists, while a narrower
     * class such as CountDownTextView also pins the type. Ids such as topBar, creditBar, btn_spin
     * and tv_btn appear in several rows and are checked separately in each layout. The credit bar
     * ids in the activity_detail row pass as long as they sit anywhere in that layout's tree.
     * stub_guide is expected as a ViewStub because inflating a layout leaves stubs unexpanded.
     */
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_detail, R.id.topBar, TopBar.class, R.id.creditBar, CreditBar.class,
                    R.id.recyclerView_detail, RecyclerView.class, R.id.textView_layout_credit_bar_token, TextView.class,
                    R.id.textView_layout_credit_bar_cash, TextView.class, R.id.iv_credit_bar_currency, ImageView.class,
                    R.id.viewGroup_layout_credit_bar_tokenContainer, View.class, R.id.viewGroup_layout_credit_bar_button, View.class,
                    R.id.viewGroup_layout_credit_bar_cashContainer, View.class, R.id.btn_layout_bar_return, View.class,
                    R.id.btn_layout_bar_right, View.class, R.id.imageView_layout_bar_title, ImageView.class},
            {R.layout.activity_detail_item_lottery, R.id.iv_cover, ImageView.class, R.id.iv_icon, ImageView.class,
                    R.id.tv_coin_count, TextView.class, R.id.tv_refresh, View.class, R.id.tv_surplus_time, CountDownTextView.class,
                    R.id.tv_lottery_count, TextView.class},
            {R.layout.item_play_card, R.id.slot_matchine_view, SlotMachineView.class, R.id.iv_light, ImageView.class,
                    R.id.iv_light2, ImageView.class, R.id.view, ImageView.class, R.id.btn_spin, CountDownTextView.class,
                    R.id.rv_scroll1, RecyclerView.class, R.id.rv_scroll2, RecyclerView.class, R.id.rv_scroll3, RecyclerView.class},
            {R.layout.activity_detail_item_winner_inform_card, R.id.vf_winner_list, AutoViewFlipper.class},
            {R.layout.item_scroll, R.id.iv_ico, ImageView.class},
            {R.layout.activity_raffle, R.id.luckyFontTextView_raffle_title, LuckyFontTextView.class,
                    R.id.layout_raffle_main, MainRaffleLayout.class, R.id.layout_raffle_bonus, BonusRaffleLayout.class,
                    R.id.scratchView_raffle_bonus, ScratchView.class, R.id.topBar, TopBar.class,
                    R.id.textView_raffle_main_match, ImageTextView.class, R.id.iv_1, ImageView.class, R.id.iv_6, ImageView.class,
                    R.id.sv_top, ScratchView.class, R.id.textView_raffle_bonus_title, TextView.class,
                    R.id.textView_raffle_bonus_content, ImageTextView.class, R.id.tv_pre, TextView.class,
                    R.id.tv_after, TextView.class, R.id.stub_guide, ViewStub.class},
            {R.layout.activity_raffle_guide, R.id.fl_guide, FrameLayout.class, R.id.guide_finger, ImageView.class,
                    R.id.guide_line, GuideLineView.class},
            {R.layout.dialog_reward, R.id.iv_top, ImageView.class, R.id.iv_bottom, LuckyFontTextView.class,
                    R.id.tv_continue, TextView.class, R.id.ll_container_1, LinearLayout.class, R.id.ll_container_2, LinearLayout.class,
                    R.id.icon_cash, ImageView.class, R.id.icon_token, ImageView.class, R.id.tv_amount_1, TextView.class,
                    R.id.tv_amount_2, TextView.class, R.id.iv_frame, ImageView.class},
            {R.layout.activity_gift_card, R.id.topBar, TopBar.class, R.id.creditBar, CreditBar.class,
                    R.id.recyclerView_gift_card, RecyclerView.class},
            {R.layout.item_gift_card, R.id.iv_icon, ImageView.class, R.id.tv_title, TextView.class,
                    R.id.tv_number, TextView.class, R.id.tv_price, TextView.class},
            {R.layout.activity_cash_out, R.id.progress, ProgressView.class, R.id.tv_progress, TextView.class,
                    R.id.topBar, TopBar.class, R.id.iv_btn, Button.class, R.id.tv_content, TextView.class},
            {R.layout.activity_feedback, R.id.editText_Opinion_content, EditText.class,
                    R.id.textView_Opinion_content_len, TextView.class, R.id.editText_Opinion_email, EditText.class,
                    R.id.imageView_Opinion_back, View.class, R.id.textView_Opinion_submit, View.class,
                    R.id.pictureFlowLayout_Opinion, ImgFlowLayout.class},
            {R.layout.layout_picture_add, R.id.textView_Opinion_picture_count, TextView.class},
            {R.layout.layout_picture_item, R.id.iv_picture, ImageView.class, R.id.iv_delete, View.class},
            {R.layout.layout_gift_card_redeem, R.id.iv_close, ImageView.class, R.id.et_first_name, EditText.class,
                    R.id.et_last_name, EditText.class, R.id.et_email, EditText.class, R.id.iv_email_ok, ImageView.class,
                    R.id.btnMan, RadioButton.class, R.id.btnWoman, RadioButton.class, R.id.iv_privacy, CheckBox.class,
                    R.id.tv_privacy, TextView.class, R.id.tv_btn, Button.class},
            {R.layout.layout_reward_dialog, R.id.iv_currency, ImageView.class, R.id.rl_reward_result, RelativeLayout.class,
                    R.id.iv_reward_close, ImageView.class, R.id.iv_reward_bg, ImageView.class,
                    R.id.tv_earned_number, LuckyFontTextView.class, R.id.iv_get_reward, ImageView.class,
                    R.id.tv_reward_tip, TextView.class},
            {R.layout.layout_spin_reward_result, R.id.tv_earn, LuckyFontTextView.class, R.id.iv_currency, ImageView.class,
                    R.id.rl_reward_result, RelativeLayout.class, R.id.iv_reward_close, ImageView.class,
                    R.id.iv_reward_bg, ImageView.class, R.id.tv_earned_number, LuckyFontTextView.class,
                    R.id.tv_reward_tip, TextView.class, R.id.btn_ok, LuckyFontTextView.class},
            {R.layout.activity_gift_card_detail, R.id.tv_title, TextView.class, R.id.tv_content, TextView.class,
                    R.id.tv_left_number, TextView.class, R.id.tv_price, TextView.class, R.id.tv_total_token, TextView.class,
                    R.id.ll_tips_container, LinearLayout.class, R.id.tv_tips, TextView.class,
                    R.id.iv_redeem, LuckyFontTextView.class, R.id.btn_ok, LuckyFontTextView.class},
            {R.layout.dialog_retry_or_leave, R.id.bt_leave, LuckyFontTextView.class, R.id.bt_retry, LuckyFontTextView.class},
            {R.layout.dialog_ask_give_up, R.id.btn_leave, LuckyFontTextView.class, R.id.btn_stay, LuckyFontTextView.class},
            {R.layout.layout_gift_card_continue, R.id.tv_btn, Button.class},
            {R.layout.layout_slot_reward, R.id.container_slot, ViewGroup.class, R.id.slot_matchine_view, SlotMachineView.class,
                    R.id.btn_spin, CountDownTextView.class, R.id.tv_coin_count, FontTextView.class,
                    R.id.tv_money_count, FontTextView.class, R.id.iv_cash, ImageView.class, R.id.view, ImageView.class,
                    R.id.iv_close, View.class, R.id.iv_light, ImageView.class, R.id.iv_light2, ImageView.class,
                    R.id.tv_bottom, TextView.class, R.id.ll_exchange, LinearLayout.class, R.id.tv_exchange_coin, TextView.class},
            {R.layout.layout_slot_bubble_dragon, R.id.container_slot, ViewGroup.class, R.id.slot_matchine_view, SlotMachineView.class,
                    R.id.btn_spin, CountDownTextView.class, R.id.tv_coin_count, FontTextView.class,
                    R.id.tv_money_count, FontTextView.class, R.id.iv_cash, ImageView.class, R.id.view, ImageView.class,
                    R.id.iv_close, View.class, R.id.iv_light, ImageView.class, R.id.iv_light2, ImageView.class,
                    R.id.tv_bottom, TextView.class, R.id.ll_exchange, LinearLayout.class, R.id.tv_exchange_coin, TextView.class},
            {R.layout.layout_reward_toast, R.id.iv_icon, ImageView.class, R.id.tv_amount, TextView.class},
            {R.layout.layout_toast, R.id.tv_tips, TextView.class},
            {R.layout.dialog_loading, R.id.iv_load, ImageView.class},
            {R.layout.dialog_retry, R.id.bt_close, View.class, R.id.bt_retry, View.class},
            {R.layout.layout_loading},
    };

    /**
     * The test stops at the first mismatch, so one failing row hides any problems in later rows
     * until it passes.
     */
    @Test
    public void everyLayoutHoldsTheViewsThatTheCodeLooksUp() {
        // setupActivity drives the activity through create, start and resume, which gives a
        // Context with real resources and a theme.
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Theme attributes used by the layouts resolve against FullScreenDialog instead of the
        // default activity theme.
        activity.setTheme(R.style.FullScreenDialog);
        // The inflater is tied to the activity, so views are built with its themed context.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Each row is handled on its own; nothing inflated for one row is reused for another.
        for (Object[] layout : LAYOUTS) {
            // A throwaway FrameLayout parent lets the root's layout_ attributes produce layout
            // params, and false keeps the root unattached, so each row gets a fresh tree.
            View root = inflater.inflate((Integer) layout[0], new FrameLayout(activity), false);
            // The entry name, such as activity_detail, is used only in failure messages.
            String name = activity.getResources().getResourceEntryName((Integer) layout[0]);
            // Steps two at a time from index 1, reading an id at i and its class at i + 1.
            for (int i = 1; i < layout.length; i += 2) {
                // A listed id may belong to the root itself, so the root is checked first;
                // otherwise findViewById searches the whole subtree.
                View view = root.getId() == (Integer) layout[i] ? root : root.findViewById((Integer) layout[i]);
                // Produces labels such as activity_raffle/stub_guide.
                String what = name + "/" + activity.getResources().getResourceEntryName((Integer) layout[i]);
                // isInstance is false for null, so a missing id fails with a message like
                // "dialog_retry/bt_close is null". A view of a wider class also fails, for example
                // a plain TextView where CountDownTextView is listed.
                assertTrue(what + " is " + view, ((Class<?>) layout[i + 1]).isInstance(view));
            }
        }
    }
}
