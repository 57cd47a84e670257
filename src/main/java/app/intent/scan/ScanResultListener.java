/*
 * Keeps the Display_Scan screen it is built with in a final field and declares no methods of its
 * own.
 */
package app.intent.scan;

import com.welvinex.Activity.Scan_Activities.Display_Scan;

import app.scan.gesture.ResultTouchListener;

public class ScanResultListener implements ResultTouchListener.ActionHandler {

    public final Display_Scan scan;

    public ScanResultListener(Display_Scan scan)
    {
        this.scan = scan;
    }

}
