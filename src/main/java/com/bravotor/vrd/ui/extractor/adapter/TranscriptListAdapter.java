/*
 * Lists ExtractorSentence rows and picks a layout from each sentence's type: a footer spacer, a
 * view-more prompt, a satisfaction tip, or the transcript item layout for any other type. Null
 * items and footer-typed items become a blank spacer dimen_100 tall. The shared
 * OnTranscriptClickListener is handed to transcript and satisfaction holders when they are
 * created, so it must be set first. showViewMore hides the view-more row, and changing it re-binds
 * the whole list.
 */
package com.bravotor.vrd.ui.extractor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.bravotor.plat.ui.adapter.BaseAdapter;
import com.bravotor.plat.ui.adapter.BaseViewHolder;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.VrdApplication;
import com.bravotor.vrd.entity.extractor.ExtractorSentence;

public class TranscriptListAdapter extends BaseAdapter<ExtractorSentence> {

    public OnTranscriptClickListener listener;
    /**
     * Read by SubViewMoreViewHolder on every bind; true hides the view-more row.
     */
    public boolean showViewMore = false;

    public void controlShowViewMore(boolean isVipPass) {
        showViewMore = isVipPass;
        // A full refresh is used because any view-more row may need its visibility changed.
        notifyDataSetChanged();
    }

    public TranscriptListAdapter() {
        // No two sentences count as the same item, so every list update replaces all rows.
        super(new DiffUtil.ItemCallback<ExtractorSentence>() {
            @Override
            public boolean areItemsTheSame(ExtractorSentence oldItem, ExtractorSentence newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(ExtractorSentence oldItem, ExtractorSentence newItem) {
                return false;
            }
        });
    }

    public void setOnTranscriptClickListener(OnTranscriptClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final View createItemView(ViewGroup parent, int viewType) {
        if (viewType == IContentType.IS_FOOTER) {
            View view = new View(parent.getContext());
            int height = VrdApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dimen_100);
            ViewGroup.LayoutParams footerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            view.setLayoutParams(footerParams);
            return view;
        } else if (viewType == IContentType.IS_VIEW_MORE) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_view_more, parent, false);
        } else if (viewType == IContentType.IS_SATISFY) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trans_satisfy_tip, parent, false);
        }
        // Any type not matched above, for example IS_SPEAKER or IS_NOTE, gets the transcript item
        // layout.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transcript, parent, false);
    }

    @Override
    public final BaseViewHolder createViewHolder(int viewType, View itemView) {
        if (viewType == IContentType.IS_FOOTER) {
            return new FooterViewHolder(itemView);
        } else if (viewType == IContentType.IS_VIEW_MORE) {
            return new SubViewMoreViewHolder(itemView);
        } else if (viewType == IContentType.IS_SATISFY) {
            TranscriptSatisfyViewHolder satisfyViewHolder = new TranscriptSatisfyViewHolder(itemView);
            satisfyViewHolder.setOnTranscriptClickListener(listener);
            return satisfyViewHolder;
        }
        // The listener is copied at creation, so holders built before setOnTranscriptClickListener
        // keep the earlier value.
        TranscriptListViewHolder transcriptViewHolder = new TranscriptListViewHolder(itemView);
        transcriptViewHolder.setOnTranscriptClickListener(listener);
        return transcriptViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // A null item maps to the footer type, so an empty slot still gets a view.
        if (getItemAt(position) == null || getItemAt(position).type == IContentType.IS_FOOTER) {
            return IContentType.IS_FOOTER;
        }
        // Otherwise the sentence's own type is the view type; for example, type 9 maps to the
        // satisfaction tip.
        return getItemAt(position).type;
    }

    public static class FooterViewHolder extends BaseViewHolder<ExtractorSentence> {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void updateHolder(ExtractorSentence info) {

        }
    }

    /**
     * Shared by transcript and satisfaction holders; besides the event callbacks, it answers
     * boolean and int queries about the screen's current state.
     */
    public interface OnTranscriptClickListener {
        void onClickCallback(int clickType, int position, ExtractorSentence sentence);

        void onImageClickCallback(String imagePath, int position, ExtractorSentence sentence);

        void callBackEditInfo(String timeKey, String text);

        boolean isShowTransTools();

        boolean isShowOnlineTrans();

        boolean isTransEditEnable();

        boolean isAudioPlaying();

        int getAudioPlayPosition();
    }


    /**
     * Declared as an inner class so it can read this adapter's showViewMore on each bind.
     */
    public class SubViewMoreViewHolder extends BaseViewHolder<ExtractorSentence> {
        public final TranscriptListAdapter adapter = TranscriptListAdapter.this;

        public SubViewMoreViewHolder(View itemView) {
            super(itemView);
            View viewMoreLayout = itemView.findViewById(R.id.ll_view_more);
            viewMoreLayout.setOnClickListener(new SubViewMoreClickListener(this));
        }

        @Override
        public void updateHolder(ExtractorSentence info) {
        }

        @Override
        public void updateHolder(ExtractorSentence data, int position) {
            super.updateHolder(data, position);
            // Visibility is set on every bind in both directions, because holders are reused
            // across positions.
            if (showViewMore) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
            }
        }

    }


    public interface IClickType {
        int COPY = 1;
        int DELETE = 2;
        int EDIT = 3;
        int RELOAD = 4;
        int INSERT_IMG = 5;
        int VIP_SUB = 6;
        int SATIS_GOOD = 7;
        int SATIS_BAD = 8;
        int SATIS_CLOSE = 9;
        int ITEM_CONTAINER = 10;
        int GEMINI_DELETE = 11;
    }

    /**
     * Values of ExtractorSentence.type, which getItemViewType returns directly as view types, so
     * each value must stay distinct.
     */
    public interface IContentType {
        int IS_SPEAKER = 0;
        int IS_NOTE = 1;
        int IS_SUMMARY = 2;
        int IS_FILLER_WORDS = 3;
        int IS_TAKEAWAY = 4;
        int IS_TO_LIST = 5;
        int IS_FOOTER = 6;
        int IS_CORRECTION = 7;
        int IS_VIEW_MORE = 8;
        int IS_SATISFY = 9;
        int IS_GEMINI_SUMMARY = 20;
    }
}
