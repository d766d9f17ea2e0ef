/*
 * Displays the sentences of a transcribed recording in a RecyclerView and follows audio playback
 * by highlighting the sentence and word being played. The host calls setProgress with the playback
 * time. It finds the sentence whose time span holds that time and stores it in currentPosition.
 * selectWord then turns the matching word into the character range wordStart..wordEnd and either
 * rebinds the affected rows or restyles highlightedView directly. When a row is bound,
 * SpeakerHolder.updateHolder draws it according to its type and calls setWord if its sentence
 * covers progressMillis. clearWordParams resets the shared playback state between sessions.
 */
package com.bravotor.vrd.ui.extractor.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.google.android.material.button.MaterialButton;
import com.bravotor.plat.ui.adapter.BaseAdapter;
import com.bravotor.plat.ui.adapter.BaseViewHolder;
import com.bravotor.util.DarkModeUtils;
import com.bravotor.util.DataUtils;
import com.bravotor.util.DisplayUtils;
import com.bravotor.util.StringUtils;
import com.bravotor.util.ToastUtils;
import com.bravotor.util.log.LogUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.VrdApplication;
import com.bravotor.vrd.entity.FillerWordEntity;
import com.bravotor.vrd.entity.extractor.ExtractorSentence;
import com.bravotor.vrd.entity.extractor.ExtractorSpeaker;
import com.bravotor.vrd.entity.extractor.ExtractorWord;
import com.bravotor.vrd.utils.TextMarkdownUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SpeakerAdapter extends BaseAdapter<ExtractorSentence> {
    /**
     * Set to true in the constructor and never changed, so the default speaker-label branch in
     * updateHolder is always available.
     */
    public final boolean showSpeakerLabels;
    public final Context context;
    public LinkedHashMap<String, ExtractorSpeaker> speakerMap;
    public int currentPosition = 0; // 要跳转的位置
    /**
     * Row highlighted on the previous progress update, with -1 meaning none; selectWord compares
     * it with currentPosition to decide between rebinding rows and restyling text in place.
     */
    public int previousPosition = -1;
    /**
     * Codes compared with ExtractorSentence.type; getItemViewType returns the item's type
     * unchanged, so these values also serve as RecyclerView view types.
     */
    public static final int IS_SPEAKER = 0;
    public static final int IS_NOTE = 1;
    public static final int IS_SUMMARY = 2;
    public static final int IS_FILLER_WORDS = 3;
    public static final int IS_TAKEAWAY = 4;
    public static final int IS_TO_LIST = 5;
    public static final int IS_FOOTER = 6;
    public static final int IS_CORRECTION = 7;
    public static final int IS_VIEW_MORE = 8;
    public static final int IS_GEMINI_SUMMARY = 20;
    /**
     * Ten circle backgrounds for the speaker badge, parallel to COLOR by index; updateHolder picks
     * an index from the speaker's colorPosition or from the label modulo 10, so any colorPosition
     * must stay within 0..9.
     */
    public static final int[] COLOR_RESOURCE = {R.drawable.bg_circle_1, R.drawable.bg_circle_2
            , R.drawable.bg_circle_3, R.drawable.bg_circle_4, R.drawable.bg_circle_5, R.drawable.bg_circle_6
            , R.drawable.bg_circle_7, R.drawable.bg_circle_8, R.drawable.bg_circle_9, R.drawable.bg_circle_10};
    public static final int[] COLOR = {R.color.color_FF4141, R.color.color_FFA341
            , R.color.color_41A3FF, R.color.color_333333, R.color.color_66D0A6
            , R.color.color_EA5AB9, R.color.color_0068E2, R.color.color_99550A0A
            , R.color.color_8FCDFF, R.color.color_BB86FC};
    /**
     * Offset into the text built from the words, the same text setWord receives; setWord clamps it
     * to be at least 0.
     */
    public int wordStart = 0; // 当前要展示的文字起始位置
    /**
     * Exclusive end offset; setWord clamps it to the text length before the span is set.
     */
    public int wordEnd = 0; // 当前要展示的文字结束位置
    /**
     * Bound to the main looper so the scroll callback runs on the UI thread even when progress is
     * reported from elsewhere.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted by selectWord with a 20 ms delay, and any pending post is removed first, so several
     * position changes in quick succession produce a single scroll to the latest currentPosition.
     * It calls listener without a null check, so a listener must be set before playback moves
     * between rows.
     */
    public final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            listener.scrollToPosition(currentPosition);
        }
    };
    public long progressMillis;// 当前播放进度
    public SpeakerAdapterListener listener;
    public TextView highlightedView; // 当前需要高亮的TextView
    /**
     * Row that gets the red play frame in updateItemBackground; -1 turns the frame off for every
     * row.
     */
    public int playPosition = -1;

    /**
     * speakerMap starts empty, so colours fall back to the label-based index until setMap supplies
     * named speakers.
     */
    public SpeakerAdapter(Context context) {
        // Both callbacks answer false for every pair, so diffing never treats an old and a new
        // entry as the same item.
        super(new DiffUtil.ItemCallback<ExtractorSentence>() {
            @Override
            public boolean areItemsTheSame(@NonNull ExtractorSentence oldItem, @NonNull ExtractorSentence newItem) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(@NonNull ExtractorSentence oldItem, @NonNull ExtractorSentence newItem) {
                return false;
            }
        });
        this.showSpeakerLabels = true;
        this.speakerMap = new LinkedHashMap<>();
        this.context = context;
    }

    public void setFillerWords(boolean enabled) {
    }

    /**
     * Holder for every row type except the footer and view-more rows; it binds summaries,
     * corrections, notes and spoken sentences from one layout by toggling visibility.
     */
    public class SpeakerHolder extends BaseViewHolder<ExtractorSentence> {
        public final TextView contentView;
        public final TextView timeView;
        public final TextView roleNameView;
        public final Button serialNumButton;
        public final Button copyButton;
        public final Button deleteButton;
        public final ImageView aiIconView;
        public final LinearLayout itemLayout;
        public final LinearLayout toolsLayout;
        /**
         * Last bound item, read by the click handlers at click time, so a recycled holder always
         * acts on the sentence it currently shows.
         */
        public ExtractorSentence sentence;

        public SpeakerHolder(View itemView) {
            super(itemView);
            serialNumButton = itemView.findViewById(R.id.serial_num);
            roleNameView = itemView.findViewById(R.id.role_name);
            timeView = itemView.findViewById(R.id.time);
            contentView = itemView.findViewById(R.id.text_content);
            deleteButton = itemView.findViewById(R.id.btn_delete);
            copyButton = itemView.findViewById(R.id.btn_copy);
            itemLayout = itemView.findViewById(R.id.ll_speaker_item);
            toolsLayout = itemView.findViewById(R.id.layout_tools);
            MaterialButton copyBottomButton = itemView.findViewById(R.id.btn_bottom_copy);
            MaterialButton deleteBottomButton = itemView.findViewById(R.id.btn_bottom_delete);
            aiIconView = itemView.findViewById(R.id.iv_ai_gemini);
            contentView.setCursorVisible(true);
            // The position is read when the click happens, not when the holder is created, so it
            // stays correct after recycling.
            serialNumButton.setOnClickListener(v -> listener.createDialog(getLayoutPosition()));
            roleNameView.setOnClickListener(v -> listener.createDialog(getLayoutPosition()));
            deleteButton.setOnClickListener(v -> listener.deleteGpt(sentence));
            copyButton.setOnClickListener(v -> {
                StringUtils.copyToClipboard(sentence.transcript, context);
                ToastUtils.showShort(context, R.string.copy_success);
            });
            copyBottomButton.setOnClickListener(v -> {
                StringUtils.copyToClipboard(sentence.transcript, context);
                ToastUtils.showShort(context, R.string.copy_success);
            });
            deleteBottomButton.setOnClickListener(v -> listener.deleteGeminiSummary(sentence));
        }

        @Override
        public void updateHolder(ExtractorSentence item) {
            this.sentence = item;
            // The holder is being rebound to a new item, so a highlight reference to this view is
            // dropped; otherwise progress updates could restyle a row that now shows another
            // sentence.
            if (highlightedView == contentView) {
                highlightedView = null;
            }
            LogUtil.d("SpeakerAdapter", "updateHolder: " + item.toString());
            String text = item.transcript;
            contentView.setText(text);
            // Holders are recycled, so these views are reset to their default state before each
            // branch hides or shows what its type needs.
            roleNameView.setVisibility(View.VISIBLE);
            toolsLayout.setVisibility(View.GONE);
            aiIconView.setVisibility(View.GONE);
            int state = item.type;
            // AI summary card with its own tools bar and a background that follows dark mode. It
            // returns early, so it never gets speaker labels, a time or playback highlighting.
            if (state == IS_GEMINI_SUMMARY) {
                toolsLayout.setVisibility(View.VISIBLE);
                roleNameView.setVisibility(View.GONE);
                timeView.setVisibility(View.GONE);
                serialNumButton.setVisibility(View.GONE);
                copyButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                boolean isNightMode = DarkModeUtils.isDarkMode(context);
                Drawable drawable = VrdApplication.getInstance().getResources()
                        .getDrawable(isNightMode ? R.drawable.bg_gemini_summary_radius_4_dark : R.drawable.bg_gemini_summary_radius_4
                        );
                itemLayout.setBackground(drawable);
                itemLayout.setPadding(DisplayUtils.dp2px(context, 12.0f), DisplayUtils.dp2px(context, 12.0f),
                        DisplayUtils.dp2px(context, 12.0f), 0);
                aiIconView.setVisibility(View.VISIBLE);
                // If markdown rendering throws, the card falls back to the raw transcript instead
                // of staying empty.
                try {
                    TextMarkdownUtil.getInstance().setMarkdownText(contentView, item.transcript);
                } catch (Exception e) {
                    e.printStackTrace();
                    contentView.setText(item.transcript);
                }
                return;
            }

            // Summary, takeaway and to-do cards share one pattern: a titled, coloured card with
            // copy and delete buttons. Each returns early, so no word highlighting is applied.
            if (state == IS_SUMMARY) {
                String standardText = item.transcript;
                contentView.setText(standardText);
                roleNameView.setText(R.string.summary);
                Drawable drawable = VrdApplication.getInstance().getResources()
                        .getDrawable(R.drawable.bg_summary_radius_4);
                itemLayout.setBackground(drawable);
                itemLayout.setPadding(DisplayUtils.dp2px(context, 12.0f), DisplayUtils.dp2px(context, 12.0f),
                        DisplayUtils.dp2px(context, 12.0f), 0);
                timeView.setVisibility(View.GONE);
                serialNumButton.setVisibility(View.GONE);
                copyButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                return;
            } else if (state == IS_TAKEAWAY) {
                String standardText = item.transcript;
                contentView.setText(standardText);
                roleNameView.setText(R.string.take_away);
                Drawable drawable = VrdApplication.getInstance().getResources().getDrawable(R.drawable.bg_take_away_radius_4);
                itemLayout.setBackground(drawable);
                itemLayout.setPadding(DisplayUtils.dp2px(context, 12.0f), DisplayUtils.dp2px(context, 12.0f),
                        DisplayUtils.dp2px(context, 12.0f), 0);
                timeView.setVisibility(View.GONE);
                serialNumButton.setVisibility(View.GONE);
                copyButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                return;
            } else if (state == IS_TO_LIST) {
                String standardText = item.transcript;
                contentView.setText(standardText);
                roleNameView.setText(R.string.to_do_lists);
                Drawable drawable = VrdApplication.getInstance().getResources().getDrawable(R.drawable.bg_todo_list_radius_4);
                itemLayout.setBackground(drawable);
                itemLayout.setPadding(DisplayUtils.dp2px(context, 12.0f), DisplayUtils.dp2px(context, 12.0f),
                        DisplayUtils.dp2px(context, 12.0f), 0);
                timeView.setVisibility(View.GONE);
                serialNumButton.setVisibility(View.GONE);
                copyButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                return;
            } else if (state == IS_CORRECTION) {
                serialNumButton.setVisibility(View.GONE);
                roleNameView.setVisibility(View.GONE);
                timeView.setVisibility(View.GONE);
                itemLayout.setPadding(0, 0, 0, 0);
                itemLayout.setBackground(null);
                updateItemBackground(SpeakerAdapter.this, this.itemLayout, item, getLayoutPosition());
            } else if (showSpeakerLabels) {
                String personFormat = context.getString(R.string.speaker);
                serialNumButton.setVisibility(View.VISIBLE);
                serialNumButton.setText("" + personFormat.charAt(0));
                roleNameView.setVisibility(View.VISIBLE);
                roleNameView.setText(personFormat);
                updateItemBackground(SpeakerAdapter.this, this.itemLayout, item, getLayoutPosition());
            }
            // Rebuilds the displayed text from the word list: an end word is followed by a period
            // and any other word by a space. For example, "hi" then end word "there" gives "hi
            // there.". This must match the text selectWord builds, or the highlight offsets would
            // point at the wrong characters.
            StringBuilder sentenceBuilder = new StringBuilder();
            if (item.extractorWordList != null && item.extractorWordList.size() > 0) {
                List<FillerWordEntity> fillerWordList = new ArrayList<>();
                for (ExtractorWord word : item.extractorWordList) {
                    // A failure on one word is logged and skipped, and the remaining words are
                    // still appended.
                    try {
                        if (word.isFillerWord) {
                            FillerWordEntity fillerWord = new FillerWordEntity();
                            fillerWord.startIndex = sentenceBuilder.toString().length();
                            fillerWord.word = word.content;
                            fillerWordList.add(fillerWord);
                        }
                        if (word.isEndWord) {
                            sentenceBuilder.append(word.content + ".");
                        } else {
                            sentenceBuilder.append(word.content + " ");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The rebuilt text replaces the transcript only when words exist; otherwise the
                // transcript is kept.
                text = sentenceBuilder.toString();
            }
            timeView.setText(DataUtils.millsToHms(item.startTime));
            // speakerLabel is parsed as an integer whenever no usable name or map entry exists, so
            // it must then be a non-negative integer string. With label "0" and no name, the role
            // reads as the speaker string plus "1" and the badge shows "1". With a name, the badge
            // shows the name's first letter and the colour comes from speakerMap. Label "1" always
            // uses colour index 0. Otherwise an unmapped label "13" uses index 13 % 10 = 3.
            if (!TextUtils.isEmpty(item.speakerLabel)) {
                serialNumButton.setVisibility(View.VISIBLE);
                roleNameView.setVisibility(View.VISIBLE);
                ExtractorSpeaker speaker = null;
                String serialNumStr = item.speakerLabel;
                String roleName = item.speakerName;
                if (TextUtils.isEmpty(roleName)) {
                    String speakerFormat = context.getString(R.string.speaker);
                    int index = Integer.parseInt(serialNumStr) + 1;
                    roleName = speakerFormat + index;
                } else {
                    speaker = speakerMap.get(roleName);
                }
                roleNameView.setText(roleName);
                serialNumButton.setText(TextUtils.isEmpty(item.speakerName) ? "" + (Integer.parseInt(serialNumStr) + 1) : "" + roleName.charAt(0));
                if (item.speakerLabel.equals("1")) {
                    serialNumButton.setBackgroundResource(COLOR_RESOURCE[0]);
                    roleNameView.setTextColor(context.getResources().getColor(COLOR[0]));
                } else {
                    serialNumButton.setBackgroundResource(speaker != null ? COLOR_RESOURCE[speaker.colorPosition] : COLOR_RESOURCE[Integer.parseInt(serialNumStr) % 10]);
                    roleNameView.setTextColor(context.getResources().getColor(speaker != null ? COLOR[speaker.colorPosition] : COLOR[Integer.parseInt(serialNumStr) % 10]));
                }
            }

            // Applied after the label block so that notes stay unlabelled even when they carry a
            // speaker label.
            if (item.type == IS_NOTE) {
                serialNumButton.setVisibility(View.GONE);
                roleNameView.setVisibility(View.GONE);
            }
            LogUtil.d("SpeakerAdapter", "mProgress" + progressMillis + "position" + getLayoutPosition() + "text" + text);
            // A row whose span covers the current progress becomes highlightedView, so later
            // progress updates within this sentence can restyle it without a rebind. Any other row
            // gets plain text, which also removes spans left over from earlier use.
            if (item.startTime <= progressMillis && item.endTime >= progressMillis) {
                LogUtil.d("SpeakerAdapter", "1");
                highlightedView = contentView;
                setWord(item, text, contentView);
            } else {
                LogUtil.d("SpeakerAdapter", "2");
                contentView.setText(text);
            }
        }
    }

    /**
     * Row that forwards taps to the listener's subViewMore; it shows no item data, so binding does
     * nothing.
     */
    public class SubViewMoreViewHolder extends BaseViewHolder<ExtractorSentence> {
        public SubViewMoreViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.ll_view_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.subViewMore();
                }
            });
        }

        @Override
        public void updateHolder(ExtractorSentence item) {
        }
    }

    /**
     * Empty spacer row at the end of the list; it has nothing to bind.
     */
    public class FooterViewHolder extends BaseViewHolder<ExtractorSentence> {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void updateHolder(ExtractorSentence item) {
        }
    }


    /**
     * Callbacks the host implements for scrolling, the speaker dialog, deleting generated content
     * and expanding the list.
     */
    public interface SpeakerAdapterListener {
        void scrollToPosition(int position);

        void createDialog(int position);

        void deleteGpt(ExtractorSentence key);

        void deleteGeminiSummary(ExtractorSentence sentence);

        void subViewMore();
    }

    /**
     * The footer is a bare View whose height comes from dimen_100, the view-more type inflates its
     * own layout, and every other type shares speaker_item. createViewHolder must keep the same
     * mapping so each holder finds its views.
     */
    @Override
    public final View createItemView(ViewGroup parent, int viewType) {
        if (viewType == IS_FOOTER) {
            View view = new View(parent.getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    VrdApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dimen_100));
            view.setLayoutParams(params);
            return view;
        } else if (viewType == IS_VIEW_MORE) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_view_more, parent, false);
        }
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.speaker_item, parent, false);
    }

    @Override
    public final BaseViewHolder createViewHolder(int viewType, View itemView) {
        if (viewType == IS_FOOTER) {
            return new FooterViewHolder(itemView);
        } else if (viewType == IS_VIEW_MORE) {
            return new SubViewMoreViewHolder(itemView);
        }
        return new SpeakerHolder(itemView);
    }

    /**
     * A null entry is shown as a footer. Any other item returns its own type, so a type other than
     * footer or view-more falls through to SpeakerHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (getItem(position) == null) {
            return IS_FOOTER;
        } else {
            if (getItem(position).type == IS_FOOTER) return IS_FOOTER;
            return getItem(position).type;
        }
    }

    /**
     * Scans the inclusive index range start..end and skips indexes past the list end. It returns
     * the first sentence whose span contains progressMillis and records its index in
     * currentPosition. For example, start 2 and end 5 on a four-item list checks only 2 and 3. An
     * inverted or negative range, or no match, returns null and leaves currentPosition unchanged.
     */
    public ExtractorSentence selectSentence(int start, int end) {
        if (start > end) {
            return null;
        }
        if (start < 0) {
            return null;
        }
        for (int i = start; i <= end; i++) {
            if (i < getCurrentList().size()) {
                ExtractorSentence sentence = getCurrentList().get(i);
                long startTime = sentence.startTime;
                long endTime = sentence.endTime;
                if (startTime <= progressMillis && endTime >= progressMillis) {
                    // 记录匹配句子的位置并返回该句子
                    currentPosition = i;
                    return sentence;
                }
            }
        }
        return null;
    }

    /**
     * Entry point for playback ticks. A repeated time returns at once, so identical ticks do not
     * rebind rows. Before the first sentence, the position is set to 0 with no word selected. If
     * the time falls in a gap between sentences, currentPosition keeps its old value and no word
     * is selected. An empty list makes list.get(0) throw; the catch logs it, but progressMillis
     * has already been updated.
     */
    public void setProgress(long millis) {
        try {
            LogUtil.d("SpeakerAdapter", "setProgress: " + millis);
            if (progressMillis == millis) {
                return;
            }
            progressMillis = millis;
            List<ExtractorSentence> list = getCurrentList();

            ExtractorSentence item = null;
            if (millis < list.get(0).startTime) {
                currentPosition = 0;
                ExtractorSentence extractorSentence = list.get(currentPosition);

            } else {
                // The linear scan takes the first sentence whose closed interval contains the
                // time, so at a shared boundary the earlier sentence wins.
                for (ExtractorSentence sentence : list) {
                    if (millis >= sentence.startTime && millis <= sentence.endTime) {
                        currentPosition = list.indexOf(sentence);
                        item = sentence;
                        break;
                    }
                }
            }
            LogUtil.d("SpeakerAdapter", "mPosition: " + currentPosition);
            if (item != null) {
                selectWord(item, millis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Highlights wordStart..wordEnd in red with white text only while progress is non-zero and
     * inside this sentence; otherwise plain text is set. For example, with "hi there." and offsets
     * 3..8, "there" is highlighted. If the clamped start ends up after the end, setSpan throws and
     * the catch leaves the text unchanged.
     */
    public void setWord(ExtractorSentence sentence, String text, TextView textStr) {
        LogUtil.d("SpeakerAdapter", "setWord: " + sentence.startTime + " " + sentence.endTime + " " + progressMillis + " " + text);
        if (progressMillis != 0 && sentence.startTime <= progressMillis && sentence.endTime >= progressMillis) {
            SpannableString spannable = new SpannableString(text);
            wordEnd = Math.min(text.length(), wordEnd);
            wordStart = Math.max(0, wordStart);
            try {
                StrikethroughSpan text_color = new StrikethroughSpan();
                spannable.setSpan(new BackgroundColorSpan(Color.RED), wordStart, wordEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(Color.WHITE), wordStart, wordEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (textStr != null) {
                    textStr.setText(spannable);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (textStr != null) {
                textStr.setText(text);
            }
        }
    }

    /**
     * Works out which characters of the displayed sentence to highlight, then refreshes the
     * screen. If no word covers millis, wordStart and wordEnd keep their previous values.
     */
    public void selectWord(ExtractorSentence sentence, long millis) {
        int index = 0;
        // Without words, originText falls back to the transcript and the word loop below does
        // nothing, so only the row refresh happens.
        List<ExtractorWord> wordItems = sentence.extractorWordList != null ? sentence.extractorWordList : new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (ExtractorWord word : wordItems) {
            if (word.isEndWord) {
                sb.append(word.content + ".");
            } else {
                sb.append(word.content + " ");
            }
        }
        String originText = wordItems.isEmpty() ? sentence.transcript : sb.toString();
        // The second pass builds a prefix joined only by spaces, up to and including the current
        // word. The number of times the word appears in that prefix picks which occurrence to find
        // in originText, so a repeated word is located in the right place. For example, for the
        // third word of "go to go", the prefix is "go to go ".
        sb = new StringBuilder();
        for (int i = 0; i < wordItems.size(); i++) {
            ExtractorWord word = wordItems.get(i);
            sb.append(word.content + " ");
            if (millis >= word.startTime && millis <= word.endTime) {
                String wordText = word.content;
                String preText = sb.toString();
                LogUtil.d("SpeakerAdapter", "setSelectWordIndex: " + originText + " " + wordText + " " + preText);
                if (!TextUtils.isEmpty(originText) && !TextUtils.isEmpty(wordText) && !TextUtils.isEmpty(preText)) {
                    int occurTime = StringUtils.countWord(preText, wordText);
                    index = StringUtils.findNthOccurrence(originText, wordText, occurTime);
                    wordStart = index;
                    wordEnd = index + wordText.length();
                }
                break;
            }
        }
        // On a row change, the pending scroll is replaced and both the old and new rows are
        // rebound. The old row loses its highlight, and the new one picks it up through
        // updateHolder. Within the same row, only highlightedView is restyled, which avoids a full
        // rebind on every tick.
        if (previousPosition != currentPosition) {
            handler.removeCallbacks(scrollRunnable);
            handler.postDelayed(scrollRunnable, 20);
            if (previousPosition >= 0)
                notifyItemChanged(previousPosition);
            notifyItemChanged(currentPosition);
        } else {
            List<ExtractorSentence> sentenceList = getCurrentList();
            List<ExtractorWord> wordList = sentenceList.get(currentPosition).extractorWordList;
            if (sentenceList.size() > currentPosition) {
                setWord(sentenceList.get(currentPosition), originText, highlightedView);
            }
        }
        // Recorded after each update so the next call can tell whether playback moved to another
        // row.
        previousPosition = currentPosition;
    }

    /**
     * Must be called before scrolling or clicks happen, because the holders and scrollRunnable
     * call the listener directly.
     */
    public void setAudioMergeWaveAdapterListener(SpeakerAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Keys are speaker names, matched against ExtractorSentence.speakerName to find each speaker's
     * colorPosition. The map reference is stored, not copied.
     */
    public void setMap(LinkedHashMap<String, ExtractorSpeaker> speakerMap) {
        this.speakerMap = speakerMap;
    }

    /**
     * Static helper that decides the frame from the adapter's playPosition. The row at
     * playPosition gets a red rounded frame with 5 dp padding on all sides except the bottom.
     * Summary, takeaway, to-do and AI summary rows are never framed. Every other row is cleared to
     * no background and no padding.
     */
    public static void updateItemBackground(SpeakerAdapter adapter, LinearLayout itemLayout, ExtractorSentence chatMoreEntity, int position) {
        if (adapter.playPosition == -1) {
            itemLayout.setPadding(0, 0, 0, 0);
            itemLayout.setBackground(null);
            return;
        }
        if (adapter.playPosition == position && chatMoreEntity.type != IS_SUMMARY && chatMoreEntity.type != IS_TO_LIST && chatMoreEntity.type != IS_TAKEAWAY && chatMoreEntity.type != IS_GEMINI_SUMMARY) {
            Drawable drawable = VrdApplication.getInstance().getResources()
                    .getDrawable(R.drawable.bg_rect_8r_red);
            itemLayout.setBackground(drawable);
            itemLayout.setPadding(DisplayUtils.dp2px(adapter.context, 5.0f), DisplayUtils.dp2px(adapter.context, 5.0f),
                    DisplayUtils.dp2px(adapter.context, 5.0f), 0);
            return;
        }
        itemLayout.setPadding(0, 0, 0, 0);
        itemLayout.setBackground(null);
    }

    /**
     * Only stores the value; rows show the new frame the next time they are bound.
     */
    public void setPlayPosition(int item) {
        playPosition = item;
    }


    /**
     * Resets the playback tracking so that the next non-zero setProgress passes the repeat check
     * and the next row reached counts as a change. It leaves wordStart, wordEnd and playPosition
     * as they are.
     */
    public void clearWordParams() {
        currentPosition = 0;
        progressMillis = 0;
        previousPosition = -1;
        highlightedView = null;
    }
}
