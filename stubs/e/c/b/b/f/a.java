package e.c.b.b.f;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the ads SDK's wrapped-object binder interface (not served, kept under the name the
 * code uses).
 */
public interface a extends IInterface {

    final class a_2 {
        /**
         * The binder's local a when it holds one, else an a around the binder; null for null.
         */
        public static a k0(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("e.c.b.b.f.a");
            return local instanceof a ? (a) local : () -> binder;
        }
    }
}
