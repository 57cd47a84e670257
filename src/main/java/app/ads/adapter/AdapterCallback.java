/*
 * Keeps the AbstractAdViewAdapter it was built with, as a c_2 implementation with no other
 * members.
 */
package app.ads.adapter;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdapterCallback implements e.c.b.b.a.a0.c_2 {
        public final AbstractAdViewAdapter adapter;

        public AdapterCallback(AbstractAdViewAdapter abstractAdViewAdapter) {
            this.adapter = abstractAdViewAdapter;
        }
    }
