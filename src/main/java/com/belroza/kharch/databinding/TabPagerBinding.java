/*
 * Holds two image views, a ViewPager and a TabLayout in final fields for a tabbed screen; the
 * caller supplies the views and the constructor stores them unchecked.
 */
package com.belroza.kharch.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding {

    public final ImageView iconImage;


    public final ViewPager vpPager;


    public final ImageView iconIcon;


    public final TabLayout sliding_tabs;


    /**
     * iconImage and iconIcon are both ImageViews, so swapping them compiles silently.
     */
    public TabPagerBinding(

            RelativeLayout layout,

            ImageView iconImage,

            ViewPager vpPager,

            ImageView iconIcon,

            TabLayout sliding_tabs) {


        this.iconImage = iconImage;


        this.vpPager = vpPager;


        this.iconIcon = iconIcon;


        this.sliding_tabs = sliding_tabs;
    }
}
