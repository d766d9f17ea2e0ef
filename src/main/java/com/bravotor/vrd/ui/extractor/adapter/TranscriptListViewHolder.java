/*
 * Binds one transcript sentence into a row with an editable text field, tool buttons, a header, a
 * play indicator and a horizontal strip of inserted images, and turns row and button taps into
 * numbered events on the transcript listener. updateHolder stores the sentence and position, then
 * chooses buttons, header and background by the sentence type, highlights the row whose position
 * matches the listener's audio play position, and sets whether the text can be edited. The stored
 * sentence and position are shared with onClick and the text watcher, so every event reports the
 * item last bound. The listener should be set before binding, because the branch for plain
 * transcript types reads its flags directly.
 */
package com.bravotor.vrd.ui.extractor.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.bravotor.plat.ui.adapter.BaseViewHolder;
import com.bravotor.util.DataUtils;
import com.bravotor.util.StringUtils;
import com.bravotor.util.ToastUtils;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.VrdApplication;
import com.bravotor.vrd.entity.extractor.ExtractorSentence;
import com.bravotor.vrd.utils.TextMarkdownUtil;
import com.bravotor.vrd.widget.CustomEditText;

import java.util.List;

public class TranscriptListViewHolder extends BaseViewHolder<ExtractorSentence>
        implements View.OnClickListener {
    public final FrameLayout itemLayout;
    public final TextView timeView;
    public final CustomEditText contentEdit;
    public final LinearLayout toolsLayout;
    public final MaterialButton gptCopyButton;
    public final MaterialButton refreshButton;
    public final MaterialButton editButton;
    public final MaterialButton insertImageButton;
    public final RecyclerView imageRecycler;
    public final MaterialButton gptDeleteButton;
    public final MaterialButton transDeleteButton;
    public final ImageView playIcon;
    public final ImageView geminiIcon;

    /**
     * Receives every event code this row emits; assigned through setOnTranscriptClickListener.
     */
    public TranscriptListAdapter.OnTranscriptClickListener listener;
    /**
     * Item and adapter position from the latest two-argument updateHolder call; onClick and the
     * text watcher report these, so they are null and 0 until the first bind.
     */
    public ExtractorSentence sentence;
    public int position;

    public TranscriptListViewHolder(View itemView) {
        super(itemView);
        itemLayout = itemView.findViewById(R.id.ll_transcript_item);
        timeView = itemView.findViewById(com.huawei.hms.audioeditor.ui.R.id.tv_time);
        contentEdit = itemView.findViewById(R.id.et_content);
        toolsLayout = itemView.findViewById(R.id.layout_tools);
        // Kept local because only its click listener is needed; onClick recognises it by view id.
        final MaterialButton copyButton = itemView.findViewById(R.id.btn_trans_copy);
        refreshButton = itemView.findViewById(R.id.btn_trans_refresh);
        editButton = itemView.findViewById(R.id.btn_trans_edit);
        insertImageButton = itemView.findViewById(R.id.btn_trans_insert_img);
        imageRecycler = itemView.findViewById(R.id.recycler_image);
        gptCopyButton = itemView.findViewById(R.id.btn_gpt_copy);
        gptDeleteButton = itemView.findViewById(R.id.btn_gpt_delete);
        transDeleteButton = itemView.findViewById(R.id.btn_trans_delete);
        playIcon = itemView.findViewById(R.id.img_play);
        geminiIcon = itemView.findViewById(R.id.iv_ai_gemini);

        // All eight views share this holder's onClick, which dispatches on the clicked view's id.
        itemLayout.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        insertImageButton.setOnClickListener(this);
        gptDeleteButton.setOnClickListener(this);
        gptCopyButton.setOnClickListener(this);
        transDeleteButton.setOnClickListener(this);

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change, including the setText done while binding, reports the full
                // new text keyed by start and end time joined with an underscore, for example
                // startTime 1500 and endTime 4200 give "1500_4200".
                if (null != listener && null != sentence) {
                    String time = sentence.startTime + "_" + sentence.endTime;
                    listener.callBackEditInfo(time, s.toString());
                }
            }
        });
    }

    /**
     * The one-argument overload leaves the row untouched; all binding goes through the overload
     * that also takes the position.
     */
    @Override
    public void updateHolder(ExtractorSentence item) {
    }

    @Override
    public void updateHolder(ExtractorSentence item, int pos) {
        // Stored before setText so the text watcher, which fires on that call, already sees the
        // new sentence rather than the previous one.
        sentence = item;
        position = pos;
        String content = sentence.transcript;
        contentEdit.setText(content);
        int type = item.type;
        // Types 2 (summary), 5 (to-do list) and 4 (take-away) are generated items; 20 is the Gemini summary
        if (type == 2 || type == 5 || type == 4) {
            gptDeleteButton.setVisibility(View.VISIBLE);
            gptCopyButton.setVisibility(View.VISIBLE);
            toolsLayout.setVisibility(View.GONE);
        } else {
            gptDeleteButton.setVisibility(View.GONE);
            gptCopyButton.setVisibility(View.GONE);
            toolsLayout.setVisibility(listener.isShowTransTools() ? View.VISIBLE : View.GONE);
            refreshButton.setVisibility(listener.isShowOnlineTrans() ? View.VISIBLE : View.GONE);
            // Reset the views that only type 20 shows, because a recycled holder may still have
            // them visible from an earlier bind.
            geminiIcon.setVisibility(View.GONE);
            transDeleteButton.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
            insertImageButton.setVisibility(View.VISIBLE);
        }
        // Visible by default; of the cases below only type 20 hides it again.
        timeView.setVisibility(View.VISIBLE);
        switch (item.type) {
            case 2:
                timeView.setText(R.string.summary);
                itemLayout.setBackgroundResource(R.drawable.bg_summary_radius_4);
                break;
            case 5:
                timeView.setText(R.string.to_do_lists);
                itemLayout.setBackgroundResource(R.drawable.bg_todo_list_radius_4);
                break;
            case 4:
                timeView.setText(R.string.take_away);
                itemLayout.setBackgroundResource(R.drawable.bg_take_away_radius_4);
                break;
            // Type 20 went through the plain-transcript branch above, so its tool visibility came
            // from the listener; here the delete button and icon replace the edit and insert-image
            // buttons.
            case 20:
                timeView.setVisibility(View.GONE);
                geminiIcon.setVisibility(View.VISIBLE);
                transDeleteButton.setVisibility(View.VISIBLE);
                editButton.setVisibility(View.GONE);
                insertImageButton.setVisibility(View.GONE);
                itemLayout.setBackgroundResource(R.drawable.bg_gemini_summary_radius_4);
                // Markdown rendering replaces the plain text set earlier; if it throws, the raw
                // transcript is put back instead.
                try {
                    TextMarkdownUtil.getInstance().setMarkdownText(contentEdit, item.transcript);
                } catch (Exception e) {
                    e.printStackTrace();
                    contentEdit.setText(item.transcript);
                }
                break;
            default:
                // The header shows the start and end times, each formatted by millsToHms, joined
                // by " - ".
                timeView.setText(DataUtils.millsToHms(item.startTime)
                        + " - " + DataUtils.millsToHms(item.endTime));
                itemLayout.setBackgroundResource(R.drawable.bg_rect_8r);
                break;
        }

        if (null != listener) {
            // Only the row whose position equals the listener's play position gets the indicator,
            // and generated types 2, 4, 5 and 20 never show it.
            int playPos = listener.getAudioPlayPosition();
            if (playPos == pos) {
                if (item.type == 2 || item.type == 5
                        || item.type == 4 || item.type == 20) {
                    playIcon.setVisibility(View.GONE);
                } else {
                    playIcon.setVisibility(View.VISIBLE);
                    itemLayout.setBackground(VrdApplication.getInstance()
                            .getResources().getDrawable(R.drawable.bg_rect_8r_red));
                    // While audio plays, the animated icon runs and the red background stays; when
                    // paused, the static icon is shown and the plain background replaces the red
                    // one, so only an actively playing row is red.
                    if (listener.isAudioPlaying()) {
                        playIcon.setImageResource(R.drawable.voice_anim);
                        // An AnimationDrawable does not animate until start() is called.
                        AnimationDrawable ad = (AnimationDrawable) playIcon.getDrawable();
                        if (null != ad) {
                            ad.start();
                        }
                    } else {
                        playIcon.setImageResource(R.drawable.ic_voice_3);
                        itemLayout.setBackgroundResource(R.drawable.bg_rect_8r);
                    }
                }
            } else {
                playIcon.setVisibility(View.GONE);
            }
        }

        // Disabled first so the field stays read-only when no listener is set; otherwise the
        // listener's flag decides, and the edit button can enable it later.
        contentEdit.setEnabled(false);
        if (null != listener) {
            contentEdit.setEnabled(listener.isTransEditEnable());
        }

        final List<String> images = item.insertImages;
        if (null != images && images.size() > 0) {
            imageRecycler.setVisibility(View.VISIBLE);
            // A fresh image adapter is built on every bind, and its click is forwarded with this
            // row's sentence attached so the listener knows which row the tapped image belongs to.
            final TransImageListAdapter listAdapter = new TransImageListAdapter();
            listAdapter.setOnImageClickListener((path, index) -> {
                if (null != listener) {
                    listener.onImageClickCallback(path, index, item);
                }
            });
            imageRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
            imageRecycler.setAdapter(listAdapter);
            listAdapter.submitList(item.insertImages);
        } else {
            // Hidden when the image list is null or empty.
            imageRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Both copy buttons copy the whole transcript and toast success, or toast failure for a
        // null sentence or empty text, and event 1 is reported in either case.
        if (id == R.id.btn_trans_copy || id == R.id.btn_gpt_copy) {
            if (sentence != null && !TextUtils.isEmpty(sentence.transcript)) {
                StringUtils.copyToClipboard(sentence.transcript, VrdApplication.getInstance());
                ToastUtils.showShort(VrdApplication.getInstance(), R.string.copy_success);
            } else {
                ToastUtils.showShort(VrdApplication.getInstance(), R.string.copy_fail);
            }
            if (null != listener) {
                listener.onClickCallback(1, position, sentence);
            }
        } else if (id == R.id.btn_trans_edit) {
            if (null != listener) {
                listener.onClickCallback(3, position, sentence);
            }
            // After 100 ms the field is enabled, focused with the caret at the end of the text,
            // and the soft keyboard is requested; this enabling lasts until the next bind sets it
            // again.
            contentEdit.postDelayed(() -> {
                contentEdit.setEnabled(true);
                contentEdit.requestFocus();
                contentEdit.setSelection(contentEdit.length());
                InputMethodManager imm = (InputMethodManager) contentEdit.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(contentEdit, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 100);
        } else if (id == R.id.btn_trans_refresh) {
            // Refresh, insert image, generated-item delete and transcript delete report codes 4,
            // 5, 2 and 11 with the bound position and sentence.
            if (null != listener) {
                listener.onClickCallback(4, position, sentence);
            }
        } else if (id == R.id.btn_trans_insert_img) {
            if (null != listener) {
                listener.onClickCallback(5, position, sentence);
            }
        } else if (id == R.id.btn_gpt_delete) {
            if (null != listener) {
                listener.onClickCallback(2, position, sentence);
            }
        } else if (id == R.id.btn_trans_delete) {
            if (null != listener) {
                listener.onClickCallback(11, position, sentence);
            }
        } else if (id == R.id.ll_transcript_item) {
            // A row tap reports code 10 only for plain transcript types; for types 2, 4, 5 and 20
            // it does nothing.
            if (null != listener) {
                if (sentence.type != 2 && sentence.type != 5
                        && sentence.type != 4 && sentence.type != 20) {
                    listener.onClickCallback(10, position, sentence);
                }
            }
        }
    }

    public void setOnTranscriptClickListener(final TranscriptListAdapter.OnTranscriptClickListener listener) {
        this.listener = listener;
    }
}
