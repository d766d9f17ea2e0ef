/*
 * List adapter for the feature rows on the pay screen, each row showing an icon and a text
 * resource. The first row's text is a format string that gets the trial length. PayActivity pushes
 * a new length through updateTrailTime.
 */
package com.bravotor.plat.communication.googlebilling.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravotor.plat.communication.R;
import com.bravotor.plat.communication.config.Entity.FunctionDesc;

import java.util.List;

/**
 * 功能描述列表 适配器
 */
public class FunctionDescAdapter extends ArrayAdapter<FunctionDesc> {

    /**
     * The row layout passed to the constructor; getView inflates it for each new row.
     */
    public final int layoutResId;
    /**
     * Trial length in days, used only in the first row's text. It stays 7 until updateTrailTime is
     * called.
     */
    public int trailTime = 7;

    public FunctionDescAdapter(Context context, int resource, List<FunctionDesc> objects) {
        super(context, resource, objects);
        layoutResId = resource;
    }

    /**
     * A recycled row keeps its ViewHolder in the tag, so findViewById runs only when a row is
     * first inflated.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FunctionDesc itemData = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.icon = convertView.findViewById(R.id.functionDesc_image);
            viewHolder.title = convertView.findViewById(R.id.functionDesc_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // A recycled row keeps its old icon and text, so both are set again for every position.
        viewHolder.icon.setImageResource(itemData.getImageDesc());

        // Only row 0's text resource is treated as a format string with one argument, the trial
        // days as a string. For example, trailTime 3 fills in "3".
        if (position == 0) {
            viewHolder.title.setText(getContext().getString(itemData.getTextDesc(), trailTime + ""));
        } else {
            viewHolder.title.setText(itemData.getTextDesc());
        }

        return convertView;
    }

    /**
     * Stores the new length and calls notifyDataSetChanged, so the visible rows redraw and row 0
     * shows the new value.
     */
    public void updateTrailTime(int trailTime) {
        this.trailTime = trailTime;
        notifyDataSetChanged();
    }

    public final class ViewHolder {
        public ImageView icon;
        public TextView title;
    }
}
