/*
 * String-building and logging helpers, plus one class filling several unrelated callback roles.
 * Those roles are an accelerate easing curve, an animation update that sets a view's width,
 * converters from text to Double and from Boolean to text, an empty transport schedule callback,
 * and a retry policy. The class holds no fields, so every method works only from its arguments.
 * ProfileLineSupplier finishes its message with appendIntAndString.
 */
package app.util;

import android.util.Log;
import android.view.View;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.datatransport.TransportScheduleCallback;
import com.huawei.hms.network.file.a.j.b.h;
import com.bravotor.util.animtor.AnimationListener$Update;

import java.io.File;

import software.amazon.awssdk.protocols.core.StringToValueConverter;
import software.amazon.awssdk.protocols.core.ValueToStringConverter;
import software.amazon.awssdk.regions.util.ResourcesEndpointRetryParameters;
import software.amazon.awssdk.regions.util.ResourcesEndpointRetryPolicy;

/**
 * Shared helpers for app/util.
 */
public final class AppHelpers
        implements Interpolator, AnimationListener$Update, StringToValueConverter.SimpleStringToValue,
        ValueToStringConverter.SimpleValueToString, ResourcesEndpointRetryPolicy, TransportScheduleCallback
{
    /**
     * Wraps both strings in a new a_2 and returns whatever handler.a gives back for it.
     */
    public static h applyHandler(String first, String second, h handler) {
        return handler.a(new com.huawei.hms.network.file.a.j.b.a_2(first, second));
    }
    /**
     * Appends the view's exception label to the caller's builder and returns the builder's full
     * contents.
     */
    public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) {
        builder.append(view.exceptionLabel());
        return builder.toString();
    }
    /**
     * The fragment is appended through its string form, and a null fragment appears as "null".
     */
    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }
    /**
     * The File is appended through toString, which is its path as given, so ("dir: ", new
     * File("a/b")) gives "dir: a/b".
     */
    public static String concatFile(String prefix, File file) {
        return new StringBuilder(prefix).append(file).toString();
    }
    public static String concat(String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
    }
    /**
     * Int counterpart of the long helper: a builder holding "n=" with 3 and "!" returns "n=3!".
     */
    public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
    /**
     * A null exception message is appended as "null"; the line is logged at error level under tag.
     */
    public static void logException(Exception exception, StringBuilder builder, String tag) {
        builder.append(exception.getMessage());
        Log.e(tag, builder.toString());
    }
    /**
     * Same pattern as logException, but the finished text and flag go to a_2.a instead of Log.
     */
    public static void reportError(Throwable throwable, StringBuilder builder, String tag, boolean flag) {
        builder.append(throwable.getMessage());
        com.huawei.secure.android.common.activity.a_2.a(tag, builder.toString(), flag);
    }

    @Override
    public float getInterpolation(float f) {
        Easing easing = Easing.getInterpolator("accelerate");
        return (float) easing.get(f);
    }

    @Override
    public void update(View view, float f) {
        // The float is truncated toward zero, so 120.7 gives a width of 120; requestLayout is
        // needed for the new width to be laid out.
        view.getLayoutParams().width = (int)f;
        view.requestLayout();
    }

    @Override
    public Object convert(String value) {
        // Returns a boxed Double; text that is not a number throws NumberFormatException.
        return Double.parseDouble(value);
    }

    @Override
    public String convert(Object value) {
        // Gives "true" or "false"; a value that is not a Boolean fails the cast.
        return Boolean.toString((Boolean)value);
    }

    @Override
    public void onSchedule(Exception exception) {
    }

    @Override
    public boolean shouldRetry(int attempt, ResourcesEndpointRetryParameters parameters) {
        // Every attempt gets false, so an endpoint request is made once and never retried.
        return false;
    }
}
