package app.intent;

import com.welvinex.Activity.Display_GeneratedBC;

/**
 * Holds no state; the activity argument is accepted but not stored.
 */
public class GeneratedBarcodeItem extends com.google.android.gms.ads.AdListener {

    public GeneratedBarcodeItem(Display_GeneratedBC activity)
    {
    }

}
