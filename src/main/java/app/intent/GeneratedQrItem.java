/*
 * An AdListener that overrides no callbacks; its Display_GenratedQR constructor argument is not
 * stored.
 */
package app.intent;

import com.google.android.gms.ads.AdListener;
import com.welvinex.Activity.Display_GenratedQR;

public class GeneratedQrItem extends AdListener {

    public GeneratedQrItem(Display_GenratedQR activity)
    {
    }

}
