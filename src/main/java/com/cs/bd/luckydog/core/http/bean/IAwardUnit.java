/*
 * An award made of a type code, a value as text and an icon. Implementations may refuse the icon
 * lookup with UnsupportedOperationException.
 */
package com.cs.bd.luckydog.core.http.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 一份奖励：类型（4 现金，5 代币）、数值与图标
 */
public interface IAwardUnit {
    int getValType();

    String getVal();

    Drawable getValIcon(Context ctx) throws UnsupportedOperationException;
}
