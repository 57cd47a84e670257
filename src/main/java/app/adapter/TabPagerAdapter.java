/*
 * Feeds a ViewPager2 with two fragment pages, creating a new fragment whenever the pager asks for
 * a position.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.fragment.BarcodeFragment;
import app.fragment.QrFragment;

public class TabPagerAdapter extends FragmentStateAdapter {

    public TabPagerAdapter(FragmentActivity fm) {
        super(fm);
    }

    /**
     * Page 0 is the QR menu, page 1 the barcode menu.
     */
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 falls to BarcodeFragment; getItemCount keeps requests to 0 and
        // 1.
        return position == 0 ? new QrFragment() : new BarcodeFragment();
    }


    @Override
    public int getItemCount() {
        return 2;
    }
}
