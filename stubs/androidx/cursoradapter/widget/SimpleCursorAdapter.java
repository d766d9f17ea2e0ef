// Stand-in for AndroidX SimpleCursorAdapter (not served here): the platform SimpleCursorAdapter.
package androidx.cursoradapter.widget;

import android.content.Context;
import android.database.Cursor;

public class SimpleCursorAdapter extends android.widget.SimpleCursorAdapter {

    @Deprecated
    public SimpleCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
    }
}
