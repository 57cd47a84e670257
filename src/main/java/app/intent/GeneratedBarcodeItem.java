package app.intent;

import com.welvinex.Activity.Display_GeneratedBC;

/**
 * Holds no state; the activity argument is accepted but not stored.
 */
public class GeneratedBarcodeItem extends e.c.b.b.a.c_2 {

    public GeneratedBarcodeItem(Display_GeneratedBC activity)
    {
    }

}
