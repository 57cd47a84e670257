package e.c.b.b.h.a;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's remote ad (not served, kept under the name the code uses): U() gives
 * the ad's metadata.
 */
public interface il2 {
    Bundle U() throws RemoteException;
}
