/*
 * Feeds a ListView-style widget with LanguageBean rows held in its own list. The single choice is
 * an index, selected, and both adding and selecting refresh every row.
 */
package com.bravotor.vrd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.entity.LanguageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice language list of the language dialog; the selected row shows the chosen icon.
 */
public class LanguageListAdapter extends BaseAdapter {

    public final Context context;
    public final List<LanguageBean> languages = new ArrayList<>();
    /**
     * Starts at 0, the first language; it is an index into languages and is not range-checked.
     */
    public int selected;

    public LanguageListAdapter(Context context) {
        this.context = context;
    }

    public void addItem(LanguageBean bean) {
        // Each add refreshes the list, so adding n items triggers n refreshes.
        languages.add(bean);
        notifyDataSetChanged();
    }

    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    public int getSelected() {
        return selected;
    }

    public LanguageBean getSelectedItem() {
        // Throws IndexOutOfBoundsException while the list is empty or selected is out of range.
        return languages.get(selected);
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public LanguageBean getItem(int position) {
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across inserts.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row and rebinds both of its views, so a reused row never keeps a
        // stale icon.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_language_list, parent, false);
        ((TextView) view.findViewById(R.id.language_text)).setText(languages.get(position).getName());
        ((ImageView) view.findViewById(R.id.language_img)).setImageResource(
                position == selected ? R.drawable.ic_choose_enable : R.drawable.ic_choose_unable);
        return view;
    }
}
