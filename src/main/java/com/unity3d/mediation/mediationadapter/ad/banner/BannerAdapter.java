package com.unity3d.mediation.mediationadapter.ad.banner;

import android.view.View;

import com.unity3d.mediation.mediationadapter.errors.AdapterLoadError;

/**
 * Banner adapter callbacks.
 */
public interface BannerAdapter {
    /**
     * Receives a network banner's load outcome: its view, or why there is none.
     */
    interface LoadListener {
        /**
         * Hands over the network's loaded banner view.
         */
        void onLoaded(View view);

        /**
         * Called instead of a view when the banner did not load.
         */
        void onFailed(AdapterLoadError error, String message);
    }
}
