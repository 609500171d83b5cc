/*
 * Builds a two-tab pager of CPI offers. onCreate inflates the layout, wraps its views in a
 * TabPagerBinding, and sets the pager adapter. It then links the tab strip to the pager and wires
 * the two toolbar icons. Page 0 holds OffersFragment and page 1 OffersListFragment, and the
 * adapter creates a fragment only when the pager asks for one.
 */
package com.belroza.kharch.offerwall.offers;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belroza.kharch.R;
import com.belroza.kharch.account.ToolbarClickListener;
import com.belroza.kharch.databinding.TabPagerBinding;

/**
 * CPI offers: one tab with the offers that can be started (OffersFragment) and one read-only list
 * (OffersListFragment).
 */
public class CpaOffer extends AppCompatActivity {
    public Context context;
    public TabPagerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        View root = getLayoutInflater().inflate(R.layout.activity_cpa_offer, null);
        // Views go in TabPagerBinding's argument order: root, back, pager, FAQ, then tabs.
        binding = new TabPagerBinding((RelativeLayout) root, root.findViewById(R.id.back),
                root.findViewById(R.id.vpPager), root.findViewById(R.id.faq), root.findViewById(R.id.sliding_tabs));
        setContentView(root);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state, and the other stays started.
        binding.vpPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the list fragment, and with getCount of 2 that
                // is only position 1.
                return position == 0 ? new OffersFragment() : new OffersListFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.cpi_offers : R.string.offer_list);
            }
        });
        // Tabs take their count and titles from the pager adapter set above, so they read
        // cpi_offers and offer_list.
        binding.sliding_tabs.setupWithViewPager(binding.vpPager);
        binding.iconImage.setOnClickListener(v -> onBackPressed());
        binding.iconIcon.setOnClickListener(new ToolbarClickListener(this, 6));
    }
}
