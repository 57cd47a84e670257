package app.intent.qr;

import com.welvinex.Activity.QR_Activities.Contact_Infu;

/**
 * Holds no state; the activity argument is accepted but not stored.
 */
public class ContactInfoItem extends e.c.b.b.a.c_2 {

    public ContactInfoItem(Contact_Infu activity)
    {
    }

}
