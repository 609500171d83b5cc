/*
 * A LinearLayout that, when built from XML with attributes, inflates layout_banner into itself as
 * its own children.
 */
package com.ads.androidsdk.sdk.format;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belroza.kharch.R;

public class BannerLayout extends LinearLayout {
    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_banner,this);
    }
}
