/*
 * Holds a banner view, an image view, a ViewPager and a TabLayout as final fields for a tabbed
 * screen. The caller looks the views up and passes them in; the constructor stores each as given
 * without checks, so a null argument stays null.
 */
package com.belroza.kharch.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.ads.androidsdk.sdk.format.BannerLayout;
import com.google.android.material.tabs.TabLayout;

public final class BannerTabPagerBinding {

    public final BannerLayout banner;


    public final ImageView iconImage;


    public final ViewPager vpPager;


    public final TabLayout sliding_tabs;


    public BannerTabPagerBinding(

            RelativeLayout layout,

            BannerLayout banner,

            ImageView iconImage,

            ViewPager vpPager,

            TabLayout sliding_tabs) {


        this.banner = banner;


        this.iconImage = iconImage;


        this.vpPager = vpPager;


        this.sliding_tabs = sliding_tabs;
    }
}
