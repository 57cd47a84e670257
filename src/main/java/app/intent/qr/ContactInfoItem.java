/*
 * An AdListener that overrides no callbacks; its Contact_Infu constructor argument is not stored.
 */
package app.intent.qr;

import com.google.android.gms.ads.AdListener;
import com.welvinex.Activity.QR_Activities.Contact_Infu;

public class ContactInfoItem extends AdListener {

    public ContactInfoItem(Contact_Infu activity)
    {
    }

}
