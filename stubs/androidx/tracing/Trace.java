// Stand-in for AndroidX Tracing (not served here): the platform Trace.
package androidx.tracing;

public final class Trace {

    private Trace() {
    }

    public static void beginSection(String label) {
        android.os.Trace.beginSection(label);
    }

    public static void endSection() {
        android.os.Trace.endSection();
    }
}
