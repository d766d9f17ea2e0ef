/*
 * Static string-building helpers, plus one class that fills several unrelated single-method
 * callback roles. Those roles are a decelerate easing curve, a success listener that logs a byte
 * count, and a success continuation that yields an already-completed task. It also converts
 * decimal text to BigDecimal and SdkBytes to Base64 text. The class holds no fields, so each
 * helper and callback works only from its arguments.
 */
package app.async;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.bravotor.util.log.LogUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

import software.amazon.awssdk.core.SdkBytes;
import software.amazon.awssdk.protocols.core.StringToValueConverter;
import software.amazon.awssdk.protocols.core.ValueToStringConverter;
import software.amazon.awssdk.utils.BinaryUtils;

/**
 * Shared helpers for app/async.
 */
public final class AsyncHelpers
        implements Interpolator, SuccessContinuation, OnSuccessListener,
        StringToValueConverter.SimpleStringToValue, ValueToStringConverter.SimpleValueToString
{
    /**
     * Joins the four strings in argument order, so ("a", "b", "c", "d") gives "abcd"; a null first
     * argument throws, while later nulls are appended as "null".
     */
    public static String concatFour(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }
    /**
     * Appends to the caller's builder and returns all of its contents, so a builder holding "x="
     * with 5 and ";" returns "x=5;".
     */
    public static String appendLongAndString(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
    /**
     * The two chars are appended as characters rather than numeric codes, so "ab" with '(' and ')'
     * gives "ab()".
     */
    public static String appendStringAndChars(StringBuilder builder, String text, char first, char second) {
        builder.append(text);
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
    /**
     * Returns the builder itself rather than a String, so callers can keep appending.
     */
    public static StringBuilder buildConcat(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
    /**
     * Replaces any list already stored under key; the caller fills the returned list, which the
     * map holds by the same reference.
     */
    public static ArrayList putNewList(Map map, Object key) {
        ArrayList arrayList = new ArrayList();
        map.put(key, arrayList);
        return arrayList;
    }

    @Override
    public float getInterpolation(float f) {
        // The curve is looked up by name on each call, and its output for f is narrowed from
        // double to float.
        Easing easing = Easing.getInterpolator("decelerate");
        return (float) easing.get(f);
    }

    @Override
    public void onSuccess(Object result) {
        // A result that is not an Integer fails the cast with ClassCastException before anything
        // is logged.
        LogUtil.w("MainActivity", "requestTranscription: " + (Integer)result + " bytes sent");
    }

    @Override
    public Task then(Object result) {
        // A result of another type fails here with ClassCastException; otherwise the continuation
        // returns a completed task holding null.
        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse)result;
        return Tasks.forResult(null);
    }

    @Override
    public Object convert(String value) {
        // Keeps the exact decimal text, so "1.10" keeps scale 2; malformed text throws
        // NumberFormatException.
        return new BigDecimal(value);
    }

    @Override
    public String convert(Object value) {
        // The value must be SdkBytes; its bytes are encoded as Base64 text.
        return BinaryUtils.toBase64(((SdkBytes)value).asByteArray());
    }
}
