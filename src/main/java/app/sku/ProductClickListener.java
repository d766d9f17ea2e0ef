/*
 * Click handler bound to one row position of a SkuProductAdapter. A click moves the adapter's
 * single selection to that row, redraws the affected rows and tells the item listener.
 */
package app.sku;

import android.view.View;

import com.bravotor.plat.communication.adapter.SkuProductAdapter;

public final class ProductClickListener implements View.OnClickListener {
    public final SkuProductAdapter adapter;
    public final int position;

    public ProductClickListener(final SkuProductAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        final SkuProductAdapter adapter = this.adapter;
        final int position = this.position;
        final int lastPos = adapter.selectedPosition;
        // Clicking the row that is already selected does nothing, so no redraw or listener call is
        // repeated.
        if (lastPos != position) {
            adapter.selectedPosition = position;
            // A negative lastPos, for example -1 when nothing is selected yet, has no row to
            // redraw, so only the new row is refreshed.
            if (lastPos >= 0) adapter.notifyItemChanged(lastPos);
            adapter.notifyItemChanged(position);
            SkuProductAdapter.OnItemListener l = adapter.itemListener;
            // The listener is optional; the selection and the redraw still happen without it.
            if (l != null) l.onItemClick(position);
        }
    }
}
