/*
 * Bundles an adapter, one of its fragments and the FrameLayout holding it into a FragmentManager
 * lifecycle callback that overrides none of the callback methods.
 */
package app.viewpager.fragments;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.FragmentManager;

 public class FragmentItem extends FragmentManager.FragmentLifecycleCallbacks {
        public final FragmentStateAdapter adapter;
        public final Fragment fragment;
        public final FrameLayout layout;

        /**
         * The three arguments are stored exactly as passed, with no null checks.
         */
        public FragmentItem(FragmentStateAdapter mFragmentStateAdapter,
                     Fragment mFragment, FrameLayout container) {
            super();
            adapter = mFragmentStateAdapter;
            fragment = mFragment;
            layout = container;
        }
    }
