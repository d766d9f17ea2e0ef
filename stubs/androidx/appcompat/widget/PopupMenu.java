// Stand-in for AndroidX PopupMenu (not served here): its items live in a MenuBuilder; show() pops them
// up through the platform PopupMenu and reports the chosen item of the MenuBuilder.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * Unlike AndroidX, there is no dismiss(), inflate() or dismiss listener, and show() copies the
 * visible items, so later menu changes do not reach an open popup.
 */
public class PopupMenu {

    private final Context context;
    private final View anchor;
    private final int gravity;
    private final MenuBuilder menu;
    private OnMenuItemClickListener listener;
    private android.widget.PopupMenu shown;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    public PopupMenu(Context context, View anchor, int gravity) {
        this.context = context;
        this.anchor = anchor;
        this.gravity = gravity;
        this.menu = new MenuBuilder(context);
    }

    public Menu getMenu() {
        return menu;
    }

    public MenuInflater getMenuInflater() {
        return new MenuInflater(context);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        shown = new android.widget.PopupMenu(context, anchor, gravity);
        shown.setForceShowIcon(menu.isOptionalIconsVisible());
        for (final MenuItemImpl item : menu.getVisibleItems()) {
            MenuItem copy = shown.getMenu().add(item.getGroupId(), item.getItemId(), item.getOrder(), item.getTitle());
            copy.setIcon(item.getIcon()).setEnabled(item.isEnabled()).setCheckable(item.isCheckable())
                    .setChecked(item.isChecked());
            copy.setOnMenuItemClickListener(clicked -> item.invoke() || listener != null && listener.onMenuItemClick(item));
        }
        shown.show();
    }
}
