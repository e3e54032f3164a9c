/*
 * Provides the two pages of a ViewPager2: a new ProductFragment at position 0 and a new
 * PurchaseFragment at any other position, with the count fixed at 2.
 */
package app.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.products.ProductFragment;

import com.dorrelix.android.mFragments.product.PurchaseFragment;

public class PurchasePagerAdapter extends FragmentStateAdapter {

    public PurchasePagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // FragmentStateAdapter calls this whenever a page needs a fragment, so each call returns a
        // fresh instance rather than a shared one.
        return position == 0 ?
                ProductFragment.newInstance() : PurchaseFragment.newInstance();
    }

    @Override
    public int getItemCount() {
        return 2;
    }

}
