/*
 * Date-picker callback for the Event screen that writes the chosen date as display text through
 * the screen's dateFormat and as a digit string into startDate or endDate. event.pickerTarget
 * decides which pair it fills, so the screen must set it before showing the picker.
 */
package app.intent.qr;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.welvinex.Activity.QR_Activities.Event;

import java.util.Calendar;

public class EventDateListener implements DatePickerDialog.OnDateSetListener {
    public final Event event;

    public EventDateListener(Event event)
    {
        this.event = event;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // DatePicker months start at 0, so this makes month 1-based for the text, and the Calendar
        // call subtracts 1 back.
        month++;
        calendar.set(year, month - 1, dayOfMonth);

        StringBuilder list = new StringBuilder();
        // Pads to two digits: month 3 becomes "03" and day 5 becomes "05", giving the year
        // followed by "0305".
        if (month < 10) list.append("0");
        else list.append("");
        list.append(month);
        String getmonth = list.toString();

        StringBuilder list1 = new StringBuilder();
        if (dayOfMonth < 10) list1.append("0");
        else list1.append("");
        list1.append(dayOfMonth);
        String getday = list1.toString();

        // 0 picks the start date, anything else the end date; both are stored as yyyyMMdd
        int target =  event.pickerTarget;
        if (target == 0) {
            event.startDateView.setText(event.dateFormat.format(calendar.getTime()));
            StringBuilder list2 = new StringBuilder();
            list2.append(year).append(getmonth).append(getday);
            event.startDate = list2.toString();
        } else {
            event.endDateView.setText(event.dateFormat.format(calendar.getTime()));
            StringBuilder list3 = new StringBuilder();
            list3.append(year).append(getmonth).append(getday);
            event.endDate = list3.toString();
        }
    }
}
