package app.intent;

import com.welvinex.Activity.Display_GenratedQR;

/**
 * Holds no state; the activity argument is accepted but not stored.
 */
public class GeneratedQrItem extends e.c.b.b.a.c_2 {

    public GeneratedQrItem(Display_GenratedQR activity)
    {
    }

}
