/*
 * Forces a FragmentStateAdapter to run its fragment cleanup pass right away by reaching its
 * non-public members through reflection; the adapter to act on is fixed when the Runnable is
 * built.
 */
package app.viewpager.fragments;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Each run clears the adapter's mIsInGracePeriod flag first, then calls gcFragments(); both are
 * package-private in FragmentStateAdapter.
 */
public class AdapterRefresher implements Runnable {
    public final FragmentStateAdapter adapter;

    public AdapterRefresher(FragmentStateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        try {
            Field gracePeriod = FragmentStateAdapter.class.getDeclaredField("mIsInGracePeriod");
            gracePeriod.setAccessible(true);
            gracePeriod.setBoolean(adapter, false);
            Method gcFragments = FragmentStateAdapter.class.getDeclaredMethod("gcFragments");
            gcFragments.setAccessible(true);
            gcFragments.invoke(adapter);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
