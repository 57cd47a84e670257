package app.viewpager.fragments;

import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Each run clears the adapter's i flag first, then calls n().
 */
public class AdapterRefresher implements Runnable {
    public final FragmentStateAdapter adapter;

    public AdapterRefresher(FragmentStateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.i = false;
      adapter.n();
    }
}
