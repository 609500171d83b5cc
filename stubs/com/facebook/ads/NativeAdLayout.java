// Stand-in for Meta Audience Network's com.facebook.ads.NativeAdLayout (the ad SDK is not
// rebuilt): the container view a native ad is drawn into.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context) {
        super(context);
    }

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
