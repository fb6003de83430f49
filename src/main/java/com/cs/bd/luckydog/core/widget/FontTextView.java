/*
 * TextView that takes its typeface from a font file in the app assets, named either by the txtFont
 * XML attribute or through setFont. Typefaces are fetched from an InstanceCache keyed by asset
 * path, whose constructor callback loads the asset whenever the cache asks for one.
 */
package com.cs.bd.luckydog.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cs.bd.luckydog.core.R;

import flow.frame.util.InstanceCache;
import flow.frame.util.callback.ParamsResultCallback;

@SuppressLint("AppCompatCustomView")
public class FontTextView extends TextView {
    public static final String TAG = "FontTextView";
    /**
     * An instance field, so each view keeps its own cache rather than sharing one.
     */
    private final InstanceCache<Typeface, String> mCache = new InstanceCache<Typeface, String>()
            .setConstructor(new ParamsResultCallback<Class<? extends Typeface>, String, Typeface>() {
                @Override
                public Typeface onCall(Class<? extends Typeface> type, String fontAsset) {
                    return Typeface.createFromAsset(getContext().getAssets(), fontAsset);
                }
            });

    public FontTextView(Context context) {
        this(context, null);
    }

    public FontTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
        String font = typedArray.getString(R.styleable.FontTextView_txtFont);
        typedArray.recycle();

        // If the attribute is missing or empty, the default typeface is kept.
        if (!TextUtils.isEmpty(font)) {
            setFont(font);
        }
    }

    public void setFont(String assetsFont) {
        setFont(assetsFont, false);
    }

    public void setFont(String assetsFont, boolean bold) {
        // Subclasses such as LuckyFontTextView call this from their constructors after the XML
        // font has been applied, so their font wins.
        Typeface tf = mCache.get(Typeface.class, assetsFont);
        setTypeface(tf);
    }
}
