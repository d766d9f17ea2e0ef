/*
 * Feeds a RecyclerView with recording entries, matches them by id, and can end the list with a
 * blank spacer row. When hasFooter is set, submitList appends a placeholder VoiceInfo with id -1,
 * getItemViewType reports type 3 for the last position, and createItemView and createViewHolder
 * turn that type into an empty fixed-height view whose holder binds nothing. Normal rows are
 * inflated item views that pass each VoiceInfo, plus the shared selectable, showTimeLabel, label
 * and listener fields, to MainListItemView. addFooterView must be called before submitList for the
 * placeholder to be added.
 */
package com.bravotor.vrd.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.ui.adapter.BaseViewHolder;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.VrdApplication;
import com.bravotor.vrd.base.BaseAdapter;
import com.bravotor.vrd.widget.audioplay.AudioPlayItemView;
import com.bravotor.vrd.widget.main.MainListItemView;

import java.util.List;

public class RecordListAdapter extends BaseAdapter<VoiceInfo> {
    /**
     * These flags and the listener are read when a normal holder binds, so a change shows only on
     * rows bound after it.
     */
    public boolean selectable = false;
    public boolean showTimeLabel = true;
    /**
     * Decides both whether submitList appends the -1 placeholder and whether the last position is
     * rendered as the footer.
     */
    public boolean hasFooter = false;
    public String label = "Default";
    public AudioPlayItemView.OnClickListener itemButtonClickListener;

    public RecordListAdapter(boolean showTimeLabel, String label) {
        super(new DiffUtil.ItemCallback<VoiceInfo>() {

            @Override
            public boolean areItemsTheSame(
                    @NonNull VoiceInfo oldItem,
                    @NonNull VoiceInfo newItem
            ) {
                LogUtil.i("RecordListAdapter2","areItemsTheSame-----");
                // Compares the unboxed ids, so two different objects with the same id count as the
                // same row.
                return oldItem.getId().longValue() == newItem.getId().longValue();
            }

            @SuppressLint("DiffUtilEquals")
            @Override
            public boolean areContentsTheSame(
                    @NonNull VoiceInfo oldItem,
                    @NonNull VoiceInfo newItem
            ) {
                // The logged getAlternate7 comparison is only diagnostic and has no effect on the
                // result.
                LogUtil.i("RecordListAdapter2","areContentsTheSame-----" +
                        ((oldItem == newItem) || TextUtils.equals(oldItem.getAlternate7(), newItem.getAlternate7()))  +
                        " oldItem = " + oldItem.getAlternate7()
                        + " newItem = " + newItem.getAlternate7()
                );
                // always rebind items
                return false;
            }
        });
        this.showTimeLabel = showTimeLabel;
        this.label = label;
    }

    public void addFooterView(){
        hasFooter =true;
    }

    public void setIsSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setOnItemButtonClickListener(AudioPlayItemView.OnClickListener itemButtonClickListener) {
        this.itemButtonClickListener = itemButtonClickListener;
    }

    // view type 3 is the footer, 1 a normal item
    @Override
    public int getItemViewType(int position) {
        // Example: with hasFooter, 3 recordings plus the placeholder give a size of 4, and only
        // position 3 gets type 3.
        if(hasFooter && position == getCurrentList().size()-1){
           return 3;
        }else{
            return 1;
        }
    }

    @Override
    public final View createItemView(ViewGroup parent, int viewType) {
         if (hasFooter && viewType == 3){
             // The footer is an empty View as wide as the parent and dimen_120 tall, giving space
             // at the bottom of the list.
             View view = new View(parent.getContext());
             ViewGroup.LayoutParams ll = new ViewGroup.LayoutParams(
                     ViewGroup.LayoutParams.MATCH_PARENT,
                     VrdApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dimen_120));
             view.setLayoutParams(ll);
             return view;
         }
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voice_record, parent, false);
    }

    @Override
    public final BaseViewHolder<VoiceInfo> createViewHolder(int viewType, View itemView) {
        LogUtil.d("RecordListAdapter2","createViewHolder: viewType = " +
                (viewType == 3?"IS_FOOTER":"IS_NORMAL"));
        if (hasFooter && viewType == 3) {
            return new FooterViewHolder(itemView);
        } else {
            return new RecordeItemViewHolder(itemView);
        }
    }

    @Override
    public void submitList(List<VoiceInfo> list) {
        submitList(list , null);
    }

    @Override
    public void submitList(@Nullable List<VoiceInfo> list, @Nullable Runnable commitCallback) {
        // A null list or an adapter without a footer passes through unchanged; otherwise the
        // caller's list itself is modified.
        if(list != null && hasFooter){
            boolean needAdd = true;
            // A last item with id -1 means the placeholder is already there, so resubmitting the
            // same list adds no second footer.
            if(list.size() > 0 && list.get(list.size() - 1).getId() == -1 ){
                needAdd = false;
            }
            //检查没有添加footer
            if(needAdd){
                VoiceInfo footerItem = new VoiceInfo();
                footerItem.setId(-1l);
                list.add(footerItem);
            }
        }
        super.submitList(list, commitCallback);
    }

    /**
     * Holder for the spacer row, which binds nothing because the placeholder VoiceInfo carries no
     * data.
     */
    public class FooterViewHolder extends BaseViewHolder<VoiceInfo>{
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
        @Override
        public void updateHolder(VoiceInfo data) {
        }
    }

    public class RecordeItemViewHolder extends BaseViewHolder<VoiceInfo> {
        public final MainListItemView listItemView;
        public RecordeItemViewHolder(View itemView) {
            super(itemView);
            listItemView = (MainListItemView) itemView;
        }

        @Override
        public void updateHolder(VoiceInfo voiceInfo) {
            listItemView.initData(voiceInfo, selectable, showTimeLabel, itemButtonClickListener,
                    label);
        }
    }
}
