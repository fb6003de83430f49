/*
 * Award attached to an event and deserialized from JSON. getValType and getVal feed the type and
 * content fields into AbsAwardBean's support and icon logic. isSupportSlot also needs a matching
 * Slot, which pickSlot looks up from this award and keeps once found.
 */
package com.cs.bd.luckydog.core.http.bean;

import com.cs.bd.luckydog.core.db.earn.Slot;
import com.google.gson.annotations.SerializedName;

/**
 * 活动关联的奖励信息
 */

public class EventAward extends AbsAwardBean {
    // 需要能匹配到对应的 Slot
    public boolean isSupportSlot() {
        // Short-circuits, so the Slot lookup only happens for awards whose type and content
        // already pass isSupport.
        return isSupport() && pickSlot() != null;
    }

    @Override public int getValType() {
        // The raw type field is the value type that isSupport and getValIcon test against 4 and 5.
        return type;
    }

    @Override public String getVal() {
        // content is the value that isSupport requires to be non-empty.
        return content;
    }

    @SerializedName("id")
    private int id;

    @SerializedName("type")
    private int type;

    @SerializedName("lottery_id")
    private int lottery_id;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    @SerializedName("content")
    private String content;

    @SerializedName("extra")
    private String extra;

    // 延时加载
    private Slot mSlot;

    public int getId() {
        return id;
    }

    public EventAward setId(int id) {
        this.id = id;
        return this;
    }

    public int getType() {
        return type;
    }

    public EventAward setType(int type) {
        this.type = type;
        return this;
    }

    public int getLottery_id() {
        return lottery_id;
    }

    public EventAward setLottery_id(int lottery_id) {
        this.lottery_id = lottery_id;
        return this;
    }

    public String getName() {
        return name;
    }

    public EventAward setName(String name) {
        this.name = name;
        return this;
    }

    public String getImage() {
        return image;
    }

    public EventAward setImage(String image) {
        this.image = image;
        return this;
    }

    public String getContent() {
        return content;
    }

    public EventAward setContent(String content) {
        this.content = content;
        return this;
    }

    public String getExtra() {
        return extra;
    }

    public EventAward setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public Slot pickSlot() {
        // Only a non-null Slot is kept; when Slot.pick returns null, the lookup runs again on the
        // next call.
        if (mSlot != null) return mSlot;
        return mSlot = Slot.pick(this);
    }
}
