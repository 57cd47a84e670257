package app.adapter;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import d.l.b.e_2;

public class TabPagerAdapter extends FragmentStateAdapter {

    public TabPagerAdapter(e_2 fm) {
        super(fm);
    }


    /**
     * The page count is fixed at two, independent of any data.
     */
    @Override
    public int getItemCount() {
        return 2;
    }
}
