// Stand-in for the lucky wheel library's WheelItem (com.bluehomestudio.luckywheel, not served by the
// reachable registries): one slice of the wheel.
package com.bluehomestudio.luckywheel;

import android.graphics.Bitmap;

public class WheelItem {
    public final int color;
    public final Bitmap bitmap;
    public final String text;

    public WheelItem(int color, Bitmap bitmap, String text) {
        this.color = color;
        this.bitmap = bitmap;
        this.text = text;
    }
}
