/*
 * Hosts two ProfessionalOrderListFragment pages, created with arguments 1 and 2, in a ViewPager2
 * with tabs linked to it. onAttach stores the activity and onCreate copies it into context. The
 * tab titles later read their strings through that context, so they depend on this order of calls.
 * refreshCurrentTab reloads whichever page is currently shown.
 */
package com.dorrelix.android.mFragments.order;

import app.adapters.FragmentListAdapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

public class MyJobsTabsFragment extends Fragment {

    /**
     * Null when the fragment is attached to a context that is not an Activity; context is then
     * null too, and the tab titles cannot be read.
     */
    private Activity activity;
    private Context context;
    private ViewPager2 viewPager;
    private FragmentListAdapter pagerAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = activity;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.fragment_my_job_tabs, container, false);

        // Pages are added in order, so page 0 holds list 1 and page 1 holds list 2.
        pagerAdapter = new FragmentListAdapter(getActivity());
        pagerAdapter.addFragment(ProfessionalOrderListFragment.newInstance(1));
        pagerAdapter.addFragment(ProfessionalOrderListFragment.newInstance(2));

        viewPager = rootView.findViewById(ViewIds.viewPager);
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = rootView.findViewById(ViewIds.tabsLayout);
        float pxE = 8.0F;
        ViewCompat.setElevation(tabLayout, pxE);

        // Tab 1 gets the orders title; tab 0, and any other position, gets the payments title.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {

                String paymentStr = context.getResources().getString(StringIds.payments);
                String title = paymentStr;
                int jobsPos = 1;
                if (position == jobsPos) {
                    String jobsStr = context.getResources().getString(StringIds.orders);
                    title = jobsStr;
                }
                tab.setText(title);
            }
        });
        // Attaching builds the tabs now and keeps them in step with the pager adapter.
        tabLayoutMediator.attach();
        return rootView;
    }

    /**
     * Needs onCreateView to have run first, because viewPager and pagerAdapter are set there; a
     * null page result is skipped.
     */
    public void refreshCurrentTab() {
        int position = viewPager.getCurrentItem();
        ProfessionalOrderListFragment listFragment = (ProfessionalOrderListFragment) pagerAdapter.getFragment(position);
        if (listFragment != null) {
            listFragment.reloadOrders();
        }
    }
}
