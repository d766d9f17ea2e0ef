/*
 * Binds VoiceInfo rows and keeps the selection as a set of file paths, not positions. A tap flips
 * a path in or out of the set and rebinds only that row. updateList swaps the list without
 * clearing the set, so paths missing from the new list stay selected.
 */
package com.bravotor.vrd.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.util.DataUtils;
import com.bravotor.voicerecorder.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Recordings to pick for a merge. Taps toggle a row; getSelectList gives the picked file paths in
 * the order they were picked, and the picks survive a re-sorted list.
 */
public class AudioSelectListAdapter extends RecyclerView.Adapter<AudioSelectListAdapter.ItemHolder> {

    public List<VoiceInfo> voiceList;
    /**
     * Keeps insertion order: unpicking removes a path and picking it again appends it, so pick A,
     * pick B, unpick A, pick A gives B then A.
     */
    public final LinkedHashSet<String> selectedPaths = new LinkedHashSet<>();

    public AudioSelectListAdapter(List<VoiceInfo> voiceList) {
        // A null list becomes empty, so getItemCount and binding need no null checks.
        this.voiceList = voiceList == null ? new ArrayList<>() : voiceList;
    }

    public void updateList(List<VoiceInfo> list) {
        voiceList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public List<String> getSelectList() {
        // Returns a copy, so changes made by the caller do not touch the selection.
        return new ArrayList<>(selectedPaths);
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        VoiceInfo info = voiceList.get(position);
        holder.nameText.setText(info.getTitle());
        // A missing time shows as empty text.
        holder.timeText.setText(info.getTime() == null ? "" : DataUtils.longToDate(info.getTime()));
        holder.longText.setText(DataUtils.millsToHms(info.getRecordSeconds()));
        holder.checkImage.setImageResource(selectedPaths.contains(info.getFilePath()) ? R.drawable.ic_selected : R.drawable.ic_unselected);
    }

    @Override
    public int getItemCount() {
        return voiceList.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView timeText;
        public final TextView longText;
        public final ImageView checkImage;

        public ItemHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            timeText = itemView.findViewById(R.id.tv_time);
            longText = itemView.findViewById(R.id.tv_long);
            checkImage = itemView.findViewById(R.id.iv_check);
            itemView.findViewById(R.id.rl_info).setOnClickListener(v -> {
                int position = getLayoutPosition();
                // Ignores taps whose holder has no layout position (-1) or whose position lies
                // past a list that has since shrunk.
                if (position < 0 || position >= voiceList.size()) {
                    return;
                }
                String path = voiceList.get(position).getFilePath();
                // remove returns false when the path was not picked, which is the cue to add it;
                // rows that share a file path share one pick.
                if (!selectedPaths.remove(path)) {
                    selectedPaths.add(path);
                }
                notifyItemChanged(position);
            });
        }
    }
}
