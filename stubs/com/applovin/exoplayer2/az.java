// Stand-in for an ExoPlayer Bundleable as bundled by AppLovin (shrunk name az): c(bundle) restores it from a Bundle.
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class az implements g_2 {
    public final Bundle a;

    private az(Bundle bundle) {
        this.a = bundle;
    }

    public static g_2 c(Bundle bundle) {
        return new az(new Bundle(bundle));
    }
}
