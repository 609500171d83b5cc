// Stand-in for ExoPlayer's Bundleable as bundled by AppLovin (shrunk name g, nested Creator a).
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
    interface a {
        g_2 fromBundle(Bundle bundle);
    }
}
