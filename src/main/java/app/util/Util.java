/*
 * Collects static helpers for linear arithmetic, string assembly with StringBuilder, debug
 * logging, a reflective RecyclerView call and reading a binder from a Parcel. Each method stands
 * alone, and none keeps state between calls.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.KeyValue;
import app.data.LabeledCode;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class Util {

    /**
     * Shifts value by inMin, scales it, then offsets by outMin: value 5, inMin 2, scale 3 and
     * outMin 1 give (5 - 2) * 3 + 1 = 10.
     */
    public static float mapRange(float value, float inMin, float scale, float outMin) {
        return (value - inMin) * scale + outMin;
    }

    /**
     * Multiplies before dividing, and integer division truncates toward zero: value 7, factor 3,
     * divisor 2 and offset 1 give 1 + 21 / 2 = 11. A divisor of 0 throws ArithmeticException, and
     * value * factor wraps if it leaves int range.
     */
    public static int scaleInt(int value, int factor, int divisor, int offset) {
        return offset + value * factor / divisor;
    }

    /**
     * Appends the view's exception label to builder and returns the whole builder text, including
     * anything already in it; any reflection failure surfaces as IllegalStateException.
     */
    public static String appendViewText(RecyclerView view, StringBuilder builder) {
        // exceptionLabel() is package-private in RecyclerView.
        try {
            Method exceptionLabel = RecyclerView.class.getDeclaredMethod("exceptionLabel");
            exceptionLabel.setAccessible(true);
            builder.append(exceptionLabel.invoke(view));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return builder.toString();
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendTwo(StringBuilder builder, String a, String b) {
        builder.append(a).append(b);
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription()).append(suffix);
        return builder.toString();
    }

    /**
     * Returns the builder, not a String, so callers can keep appending; size only sets the initial
     * capacity, and a negative size throws NegativeArraySizeException.
     */
    public static StringBuilder buildFourStringsSized(int size, String a, String b, String c, String d) {
        return new StringBuilder(size).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newBuilderWith(String value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder newBuilderThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /**
     * String.valueOf turns null into "null", so lengthPlus(null, 3) returns 4 + 3 = 7 instead of
     * throwing.
     */
    public static int lengthPlus(String value, int extra) {
        return String.valueOf(value).length() + extra;
    }

    /**
     * Adds item to items, then returns a new empty builder unrelated to the list.
     */
    public static StringBuilder addToListNewBuilder(ArrayList items, KeyValue item) {
        items.add(item);
        return new StringBuilder();
    }

    /**
     * The raw ArrayList type accepts any list without a cast; the new LabeledCode is appended at
     * its end.
     */
    public static void addOption(int icon, String label, ArrayList items) {
        items.add(new LabeledCode(icon, label));
    }

    public static void sendConcat(String a, String b, e.c.d.m.e.b sender) {
        sender.b(a + b);
    }

    public static void logFragment(StringBuilder builder, Fragment fragment, String tag) {
        builder.append(fragment);
        Log.d(tag, builder.toString());
    }

    /**
     * Passes message and cause to U2, then returns a new RemoteException carrying neither; the
     * caller must throw it.
     */
    public static RemoteException wrapRemoteError(String message, Throwable cause) {
        e.c.b.b.c.a.U2(message, cause);
        return new RemoteException();
    }

    /**
     * Reads the strong binder before recycling the parcel, which the caller must not touch
     * afterwards.
     */
    public static e.c.b.b.f.a readBinderFragment(Parcel parcel) {
        e.c.b.b.f.a fragment = e.c.b.b.f.a.a_2.k0(parcel.readStrongBinder());
        parcel.recycle();
        return fragment;
    }

    /**
     * size is only a capacity hint; the text grows past it as needed.
     */
    public static String buildIntString(int size, String value, int number) {
        StringBuilder builder = new StringBuilder(size);
        builder.append(value).append(number);
        return builder.toString();
    }

    public static String buildMixedFive(int size, String a, int b, String c, int d) {
        StringBuilder builder = new StringBuilder(size);
        builder.append(a).append(b).append(c).append(d);
        return builder.toString();
    }

    public static String buildThreeStrings(int size, String a, String b) {
        StringBuilder builder = new StringBuilder(size);
        builder.append(a).append(b);
        return builder.toString();
    }

    public static String buildFourStrings(int size, String a, String b, String c) {
        StringBuilder builder = new StringBuilder(size);
        builder.append(a).append(b).append(c);
        return builder.toString();
    }

    public static String buildFiveStrings(int size, String a, String b, String c, String d) {
        StringBuilder builder = new StringBuilder(size);
        builder.append(a).append(b).append(c).append(d);
        return builder.toString();
    }
}
