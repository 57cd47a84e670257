/*
 * Builds the QR content menu: ten labels in fragment_q_r_code each get a slide-in animation, and
 * ten tiles each open a separate input screen for one kind of QR payload. Unlike the barcode menu,
 * every tile here starts its activity with a bare intent carrying no extras. All views are looked
 * up once in onCreateView and kept in public fields, and getActivity() is read at tap time, so
 * taps need the fragment attached.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.falcon.barcodeqrcodescanner.R;
import com.welvinex.Activity.QR_Activities.Contact_Infu;
import com.welvinex.Activity.QR_Activities.Content_from_clipboard;
import com.welvinex.Activity.QR_Activities.Email;
import com.welvinex.Activity.QR_Activities.Event;
import com.welvinex.Activity.QR_Activities.Generate_Text;
import com.welvinex.Activity.QR_Activities.Location;
import com.welvinex.Activity.QR_Activities.Phone_Number;
import com.welvinex.Activity.QR_Activities.SMS;
import com.welvinex.Activity.QR_Activities.Webside;
import com.welvinex.Activity.QR_Activities.Wifi;

public class QrFragment extends Fragment {

    /**
     * Label fields, filled in onCreateView and null before it runs.
     */
    public TextView emailText, contactText, phoneText, websiteText, messageText, wifiText, clipboardText, locationText, genericText, eventText;
    /**
     * Tile fields, each bound to one activity launch in onCreateView.
     */
    public ConstraintLayout emailLayout, contactLayout, phoneLayout, websiteLayout, messageLayout, wifiLayout, clipboardLayout, locationLayout, generateTextLayout,eventLayout;
    /**
     * After onCreateView this refers only to the last animation loaded, the one attached to
     * eventText.
     */
    public Animation slideAnimation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager adds the returned view to the container
        // itself.
        View view= inflater.inflate(R.layout.fragment_q_r_code, container, false);

        // Each label loads its own instance of the slide animation: a shared instance ends on the
        // first label drawn and leaves the others undrawn.
        emailText =(TextView)view.findViewById(R.id.emailt);
        // getActivity() is non-null here because onCreateView runs while the fragment is attached;
        // loadAnimation inflates a new Animation object from the resource on each call.
        slideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_animation);
        // setAnimation only attaches the animation, which then begins on the view's first drawn
        // frame rather than at once.
        emailText.setAnimation(slideAnimation);
        contactText =(TextView)view.findViewById(R.id.contactt);
        slideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_animation);
        contactText.setAnimation(slideAnimation);
        phoneText =(TextView)view.findViewById(R.id.phonet);
        slideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_animation);
        phoneText.setAnimation(slideAnimation);
        websiteText =(TextView)view.findViewById(R.id.webt);
        slideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_animation);
        websiteText.setAnimation(slideAnimation);
        messageText =(TextView)view.findViewById(R.id.msgt);
        slideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_animation);
        messageText.setAnimation(slideAnimation);
        wifiText =(TextView)view.findViewById(R.id.wifit);
        slideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_animation);
        wifiText.setAnimation(slideAnimation);
        clipboardText =(TextView)view.findViewById(R.id.clipt);
        slideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_animation);
        clipboardText.setAnimation(slideAnimation);
        locationText =(TextView)view.findViewById(R.id.locationt);
        slideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_animation);
        locationText.setAnimation(slideAnimation);
        genericText =(TextView)view.findViewById(R.id.textt);
        slideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_animation);
        genericText.setAnimation(slideAnimation);
        eventText =(TextView)view.findViewById(R.id.eventt);
        slideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_animation);
        eventText.setAnimation(slideAnimation);
        // From here each tile gets a listener that builds an explicit intent for one screen;
        // findViewById returns null for a missing id, so the following setOnClickListener would
        // throw.
        emailLayout = (ConstraintLayout)view.findViewById(R.id.emaiL);
        emailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Email tile: the explicit intent is resolved by class rather than by an intent
                // filter.
                Intent intent = new Intent(getActivity(), Email.class);
                startActivity(intent);
            }
        });

        // Contact tile; no finish() is called, so pressing back from Contact_Infu returns to this
        // menu.
        contactLayout = (ConstraintLayout)view.findViewById(R.id.Contact);
        contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Contact_Infu.class);
                startActivity(intent);
            }
        });

        // Phone tile; each listener is an anonymous class holding an implicit reference to this
        // fragment.
        phoneLayout = (ConstraintLayout)view.findViewById(R.id.PhoneNumber);
        phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), Phone_Number.class);
                startActivity(intent);
            }
        });
        // Website tile, launching Webside.
        websiteLayout = (ConstraintLayout)view.findViewById(R.id.WebsitE);
        websiteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Webside.class);
                startActivity(intent);
            }
        });

        // Message tile, launching SMS.
        messageLayout = (ConstraintLayout)view.findViewById(R.id.Message);
        messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SMS.class);
                startActivity(intent);
            }
        });

        // Wi-Fi tile; the Wifi here is the imported QR activity, not a platform class.
        wifiLayout = (ConstraintLayout)view.findViewById(R.id.Wifi);
        wifiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Wifi.class);
                startActivity(intent);
            }
        });

        // Clipboard tile; Content_from_clipboard receives no extras from here.
        clipboardLayout = (ConstraintLayout)view.findViewById(R.id.Clipboard);
        clipboardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Content_from_clipboard.class);
                startActivity(intent);
            }
        });

        // Location tile; the Location imported here is the QR activity, not
        // android.location.Location.
        locationLayout = (ConstraintLayout)view.findViewById(R.id.Location);
        locationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Location.class);
                startActivity(intent);
            }
        });

        // Text tile, launching Generate_Text.
        generateTextLayout = (ConstraintLayout)view.findViewById(R.id.generate_text);
        generateTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Generate_Text.class);
                startActivity(intent);
            }
        });

        // Event tile, the last listener set before the view is returned.
        eventLayout = (ConstraintLayout)view.findViewById(R.id.Event);
        eventLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Event.class);
                startActivity(intent);
            }
        });
        // Listeners and the animations stay attached to this view for its lifetime.
        return view;
    }
}
