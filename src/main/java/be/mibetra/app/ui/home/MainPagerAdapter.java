/*
 * Builds the category pager's pages. Page 0 is a HomeFragment with no category, which lists
 * operators for id -1. Each later page wraps one category.
 */
package be.mibetra.app.ui.home;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import be.mibetra.app.db.Category;

import java.util.List;

public class MainPagerAdapter  extends FragmentStateAdapter {

    private final String MyTAG = "iGCAPI";
    List<Category> aDCats;
    Fragment host;
    public MainPagerAdapter(Fragment host, List<Category> aDCats) {
        super(host);
        this.host=host;
        this.aDCats=aDCats;
    }
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new HomeFragment();
        } else {
            // Pages are shifted by one: with three categories there are four pages, and page 2
            // gets aDCats.get(1).
            return new HomeFragment(aDCats.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        return aDCats.size() + 1;
    }
}
