/*
 * Overrides v() to pass a Bundle from the adapter's zzb object to the X method of the zza
 * listener's a field. Both objects are fetched through static AbstractAdViewAdapter accessors and
 * read again on each call. The Bundle comes from U() on the e_4 field of zzb's a_4 delegate. Each
 * remote step catches RemoteException and only logs it, so the first step never stops the second.
 */
package app.ads.adapter;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import e.c.b.b.a.x.b.o0;
import e.c.b.b.h.a.dn2;
import e.c.b.b.h.a.eh;
import e.c.b.b.h.a.il2;

public final class MetadataForwarder extends e.c.b.b.a.a0.a {
        public final AbstractAdViewAdapter adapter;

        public MetadataForwarder(AbstractAdViewAdapter abstractAdViewAdapter) {
            this.adapter = abstractAdViewAdapter;
        }

        @Override
        public final void v() {
            Bundle bundle;
            // v() acts only when zzb and zza both return non-null; otherwise it returns without
            // reading or forwarding anything.
            if (AbstractAdViewAdapter.zzb(this.adapter) != null) {
                if (AbstractAdViewAdapter.zza(this.adapter) != null) {
                    dn2 delegate = AbstractAdViewAdapter.zzb(this.adapter).a_4;
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        il2 remote = delegate.e_4;
                        // When e_4 is null an empty Bundle is used instead, so the listener is
                        // always handed a non-null bundle.
                        bundle = remote != null ? remote.U() : new Bundle();
                    } catch (RemoteException ex) {
                        e.c.b.b.c.a.i3("#007 Could not call remote method.", ex);
                        // If U() throws, the error is logged and an empty Bundle takes its place,
                        // so forwarding still goes ahead.
                        bundle = new Bundle();
                    }
                    // The cast requires zza to return an eh; any other type throws
                    // ClassCastException here, after the Bundle has been read.
                    eh mediationListener = (eh) AbstractAdViewAdapter.zza(this.adapter);
                    o0.e("#008 Must be called on the main UI thread.");
                    e.c.b.b.c.a.e3("Adapter called onAdMetadataChanged.");
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        mediationListener.a.X(bundle);
                    } catch (RemoteException ex2) {
                        // A failure in X is only logged, and v() returns normally.
                        e.c.b.b.c.a.i3("#007 Could not call remote method.", ex2);
                    }
                }
            }
        }
    }
