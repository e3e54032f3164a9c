/*
 * Hosts a tabbed ViewPager2 whose pages come from PurchasePagerAdapter, and opens on the tab index
 * passed in the fragment arguments under "tab_index", defaulting to 0. onCreateView attaches the
 * adapter, links the tabs through a TabLayoutMediator that titles them with setTabTitle, and only
 * then moves both the tab strip and the pager to the requested tab.
 */
package com.dorrelix.android.mFragments.product;

import app.adapters.PurchasePagerAdapter;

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

import com.dorrelix.android.R;
public class ShoppingTabsFragment extends Fragment {
	private TabLayout tabLayout;
	private Context context;
	private ViewPager2 viewPager2;
	private int selectedTab = 0;

	private void setTabTitle(TabLayout.Tab tab, int position) {
		// Position 1 gets the history title; every other position gets the journal title.
		String tabTitle = context.getResources().getString(R.string.journal_tab_title);
		if (position == 1) {
			tabTitle = context.getResources().getString(R.string.history_tab_title);
		}
		tab.setText(tabTitle);
	}

	private void selectTab(int position) {
		// Moves the tab indicator and the pager together; it is called after the mediator is
		// attached so the tabs already exist.
		tabLayout.setScrollPosition(position, 0, true);
		viewPager2.setCurrentItem(position);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		Bundle bundleArgs = getArguments();
		if (bundleArgs != null) {
			selectedTab = bundleArgs.getInt("tab_index", 0);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_shopping_tabs, container, false);

		PurchasePagerAdapter viewPagerAdapter = new PurchasePagerAdapter(requireActivity());

		viewPager2 = view.findViewById(R.id.pager);
		viewPager2.setAdapter(viewPagerAdapter);
		tabLayout = (TabLayout) view.findViewById(R.id.tabs);
		// Elevation is given in pixels.
		ViewCompat.setElevation(tabLayout, 8);
		new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> setTabTitle(tab, position)).attach();
		selectTab(selectedTab);
		return view;
	}
}
