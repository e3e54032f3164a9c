/*
 * Shows two tabs over swipeable pages: the layout's ViewPager2 gets a MainPagerAdapter, and a
 * TabLayoutMediator ties the TabLayout to it. The tab titles come from string resources through
 * the context field. That field depends on call order: onAttach stores the host Activity, onCreate
 * copies it into context, and the tab callback that onCreateView installs reads it.
 */
package com.dorrelix.android.mFragments.earnings;

import app.adapters.MainPagerAdapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.ViewIds;

public class EarningsTabsFragment extends Fragment {

    private Activity activity;
    private Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only an Activity host is kept. With any other kind of context the field is null, and
        // onCreate then copies that null into context.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        } else {
            this.activity = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context used for tab titles is the Activity stored in onAttach. It is not the
        // argument passed to onAttach.
        this.context = activity;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(LayoutIds.fragmentEarningsTabs, container, false);
        MainPagerAdapter adapter = new MainPagerAdapter(getActivity());
        ViewPager2 viewPager = view.findViewById(ViewIds.viewPager);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = view.findViewById(ViewIds.tabLayout);
        // ViewCompat.setElevation takes pixels, so the tab strip gets an 8-pixel shadow above the
        // pager.
        ViewCompat.setElevation(tabLayout,8.0f);
        // attach() creates one tab per adapter page, calls onConfigureTab for each, and keeps the
        // selected tab in step with page swipes.
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        String firstTitle = context.getResources().getString(ResourceIds.earningsFirstTabTitle);
                        // Only position 1 gets the second title. Every other position, including 0
                        // and any past 1, shows the first. With three pages, tabs 0 and 2 would
                        // both read the first title.
                        tab.setText(position == 1 ? context.getResources().getString(ResourceIds.earningsSecondTabTitle) : firstTitle);
                    }
                }
        ).attach();
        return view;
    }
}
