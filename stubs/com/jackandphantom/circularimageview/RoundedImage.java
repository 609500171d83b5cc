// Stand-in for RoundedImage of the circular image view library (com.jackandphantom.circularimageview, not
// served by the reachable registries): a plain image view that layouts inflate and Glide loads into.
package com.jackandphantom.circularimageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundedImage extends AppCompatImageView {
    public RoundedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
