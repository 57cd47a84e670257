/*
 * Robolectric tests for MetadataForwarder and Util. The forwarder test builds an
 * AbstractAdViewAdapter with an InterstitialAd whose a_4.e_4 supplies a Bundle, calls v, and
 * checks what lands in received in four cases: no mediationListener, a source that returns a
 * bundle, a null source, and a source that throws RemoteException.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.RemoteException;

import app.ads.adapter.MetadataForwarder;
import app.util.Util;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.InterstitialAd;

import e.c.b.b.h.a.eh;
import e.c.b.b.h.a.il2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsAndHelpersTest {

    @Test
    public void metadataForwarderPassesTheRemoteBundleOrAnEmptyOne() {
        Bundle metadata = new Bundle();
        metadata.putString("key", "value");
        // A one-element array, because the lambda below may only capture effectively final locals
        // but still needs to store what it receives.
        Bundle[] received = new Bundle[1];
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter();
        adapter.interstitialAd = new InterstitialAd(RuntimeEnvironment.getApplication());
        adapter.interstitialAd.a_4.e_4 = () -> metadata;
        MetadataForwarder forwarder = new MetadataForwarder(adapter);

        // No mediationListener is set yet, so received must stay empty.
        forwarder.v();
        assertNull(received[0]);

        adapter.mediationListener = new eh(bundle -> received[0] = bundle);
        forwarder.v();
        assertSame(metadata, received[0]);

        // With the source removed, an empty Bundle must arrive instead of null.
        adapter.interstitialAd.a_4.e_4 = null;
        forwarder.v();
        assertTrue(received[0].isEmpty());

        // Reset so the next assertion cannot pass on the empty bundle left by the step before.
        received[0] = null;
        adapter.interstitialAd.a_4.e_4 = (il2) () -> {
            throw new RemoteException();
        };
        forwarder.v();
        assertTrue(received[0].isEmpty());
    }

    @Test
    public void utilComputesItsDocumentedFigures() {
        assertEquals(31f, Util.mapRange(5, 2, 10, 1), 0f);
        assertEquals(11, Util.scaleInt(7, 3, 2, 1));
        // A zero third argument must surface as ArithmeticException rather than return a value.
        assertThrows(ArithmeticException.class, () -> Util.scaleInt(7, 3, 0, 1));
    }
}
