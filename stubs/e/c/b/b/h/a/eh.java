package e.c.b.b.h.a;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's mediation listener (not served, kept under the name the code uses):
 * it passes ad events on to its remote listener a.
 */
public class eh {
    public final Remote a;

    public eh(Remote a) {
        this.a = a;
    }

    /**
     * The remote side; X receives changed ad metadata.
     */
    public interface Remote {
        void X(Bundle metadata) throws RemoteException;
    }
}
