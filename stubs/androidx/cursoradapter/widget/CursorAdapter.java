// Stand-in for AndroidX CursorAdapter (not served here): the platform CursorAdapter.
package androidx.cursoradapter.widget;

import android.content.Context;
import android.database.Cursor;

public abstract class CursorAdapter extends android.widget.CursorAdapter {

    @Deprecated
    public CursorAdapter(Context context, Cursor c) {
        super(context, c);
    }
}
