/*
 * An AdListener that overrides no callbacks; its Display_GeneratedBC constructor argument is not
 * stored.
 */
package app.intent;

import com.google.android.gms.ads.AdListener;
import com.welvinex.Activity.Display_GeneratedBC;

public class GeneratedBarcodeItem extends AdListener {

    public GeneratedBarcodeItem(Display_GeneratedBC activity)
    {
    }

}
