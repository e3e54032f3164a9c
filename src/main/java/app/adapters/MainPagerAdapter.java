/*
 * Supplies the two pages of a ViewPager2: position 0 builds a new EarningsFragment and any other
 * position a new SettlementFragment, with the page count fixed at 2.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.fragments.EarningsFragment;
import app.fragments.SettlementFragment;

public class MainPagerAdapter extends FragmentStateAdapter
{
    public MainPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 falls to SettlementFragment; with a count of 2 that is only
        // position 1.
        if(position == 0){
            return (EarningsFragment.newInstance());
        } else {
            return (SettlementFragment.newInstance());
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
