package com.bravotor.vrd.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.gson.reflect.TypeToken;
import com.bravotor.util.JsonUtil;
import com.bravotor.util.SharedPreferencesUtils;
import com.bravotor.util.ToastUtils;
import com.bravotor.util.log.LogReportUtils;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.entity.extractor.ExtractorRename;
import com.bravotor.vrd.entity.extractor.ExtractorSentence;
import com.bravotor.vrd.entity.extractor.ExtractorSpeaker;
import com.bravotor.vrd.ui.extractor.main.ExtractorRenameAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class ExtractorRenameDialog extends BottomSheetDialog implements View.OnClickListener, ExtractorRenameAdapter.ExtractorRenameAdapterListener, TextWatcher {

    public static final String TAG = "ExtractorRenameDialog";
    public ExtractorSentence sentence;
    public ExtractorRenameDialogListener listener;
    public String currentLabel;

    public MaterialAlertDialogBuilder dialogBuilder;
    public TextView titleView;
    public LinearLayout lineOne, lineTwo, mLlApplyCurrent, mLlApplyAll;
    public RecyclerView speakerList;
    public ExtractorRenameAdapter adapter;

    public MaterialRadioButton radioSingle;
    public MaterialRadioButton radioMultiple;
    public EditText nameInput;
    public MaterialButton clearButton;
    public MaterialButton addButton;

    public LinkedHashMap<String, ExtractorSpeaker> speakerMap = new LinkedHashMap<>();
    public final ArrayList<Map.Entry<String, ExtractorSpeaker>> entryList = new ArrayList<>();
    public final ArrayList<Map.Entry<String, ExtractorSpeaker>> visibleEntries = new ArrayList<>();

    public boolean applyToAll = false;

    public interface ExtractorRenameDialogListener {

        void renameSingle(ExtractorSentence sentence);

        void renameMultiple(ExtractorRename speaker);

        void closeDialog();
    }

    public ExtractorRenameDialog(@NonNull Context context) {
        super(context, R.style.MaterialBottomSheetDialogStyle);
        setContentView(R.layout.dialog_extractor_rename_layout);
    }

    public void setExtractorRenameDialogListener(ExtractorRenameDialogListener listener) {
        this.listener = listener;
    }

    public LinkedHashMap<String, ExtractorSpeaker> getMap() {
        return speakerMap;
    }

    public void init(LinkedHashMap<String, ExtractorSpeaker> map, ExtractorSentence sentence) {
        if (map == null || sentence == null) return;

        speakerMap = map;
        this.sentence = sentence;

        titleView = findViewById(R.id.txt_title);
        TextView renameSingleView = findViewById(R.id.tv_rename_single);
        TextView renameMultipleView = findViewById(R.id.tv_rename_multiple);
        lineOne = findViewById(R.id.ll_line1);
        lineTwo = findViewById(R.id.ll_line2);
        speakerList = findViewById(R.id.rv_speaker_label);
        mLlApplyCurrent = findViewById(R.id.ll_apply_current);
        mLlApplyAll = findViewById(R.id.ll_apply_all);
        radioSingle = findViewById(R.id.rb_single);
        radioMultiple = findViewById(R.id.rb_multiple);
        nameInput = findViewById(R.id.et_add_name);
        clearButton = findViewById(R.id.iv_clear);
        addButton = findViewById(R.id.iv_add_name);

        mLlApplyCurrent.setOnClickListener(this);
        mLlApplyAll.setOnClickListener(this);
        nameInput.addTextChangedListener(this);
        clearButton.setOnClickListener(this);
        addButton.setOnClickListener(this);

        adapter = new ExtractorRenameAdapter();
        adapter.setExtractorRenameAdapterListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        speakerList.setAdapter(adapter);
        speakerList.setLayoutManager(layoutManager);

        if (sentence != null) {
            currentLabel = sentence.speakerName;

            entryList.clear();
            visibleEntries.clear();

            entryList.addAll(speakerMap.entrySet());

            int size = entryList.size();
            if (size > 0) {
                // Show at most the first three speakers
                int max = size > 3 ? 3 : entryList.size();
                for (int i = 0; i < max; i++) {
                    visibleEntries.add(entryList.get(i));
                }

                titleView.setVisibility(View.VISIBLE);
                lineOne.setVisibility(View.VISIBLE);
                lineTwo.setVisibility(View.VISIBLE);
                speakerList.setVisibility(View.VISIBLE);
                adapter.submitList(visibleEntries);
                adapter.notifyDataSetChanged();
            } else {
                titleView.setVisibility(View.GONE);
                lineOne.setVisibility(View.GONE);
                lineTwo.setVisibility(View.GONE);
                speakerList.setVisibility(View.GONE);
            }
            nameInput.setText("");
            nameInput.clearFocus();
            clearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void rename(int position) {
        if (visibleEntries == null || visibleEntries.size() <= 0 || position < 0 || position >= visibleEntries.size()) {
            return;
        }
        sentence.speakerName = visibleEntries.get(position).getKey();

        dispatchRename();
        listener.closeDialog();
    }

    @Override
    public void createDialog(final int position) {
        if (visibleEntries == null || visibleEntries.size() <= 0 || position < 0 || position >= visibleEntries.size()) {
            return;
        }
        View view = View.inflate(getContext(), R.layout.item_extractor_rename, null);
        final EditText editText = view.findViewById(R.id.et_extractor_rename);

        final String label = visibleEntries.get(position).getKey();
        editText.setText(label);
        editText.requestFocus();

        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 100);

        if (dialogBuilder == null) {
            dialogBuilder = new MaterialAlertDialogBuilder(getContext(), R.style.ExtractorRenameDialog).setTitle(R.string.dialog_main_rename);
        }
        ViewGroup vp = ((ViewGroup) view.getParent());
        if (vp != null) {
            vp.removeView(view);
        }
        dialogBuilder.setView(view)
                .setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton(R.string.rename_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String input = editText.getText().toString();
                        if (TextUtils.isEmpty(input)) {
                            ToastUtils.show(getContext(), R.string.the_input_cannot_be_empty, Toast.LENGTH_SHORT);
                            return;
                        }
                        if (!Pattern.compile("^[^\\u0000-\\u001F\\u005C\\u0022\\u0027\\uFFFF]*$").matcher(input).matches()) {
                            ToastUtils.show(getContext(), R.string.there_are_illegal_characters, Toast.LENGTH_SHORT);
                            return;
                        }

                        ExtractorSpeaker speaker = speakerMap.get(label);
                        if (speaker != null) {
                            int colorPosition = speaker.colorPosition;
                            speakerMap.remove(label);
                            ExtractorSpeaker add = new ExtractorSpeaker();
                            add.colorPosition = colorPosition;
                            saveSpeaker(input, add);

                            sentence.speakerName = input;
                            dispatchRename();
                        }
                        dialog.dismiss();
                        listener.closeDialog();
                    }
                });
        dialogBuilder.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_add_name) {
            LogReportUtils.getInstance().report("click_extractor_rename_add", null, null);

            String input = nameInput.getText().toString();
            if (TextUtils.isEmpty(input)) {
                ToastUtils.show(getContext(), R.string.the_input_cannot_be_empty, Toast.LENGTH_SHORT);
                return;
            }
            if (!Pattern.compile("^[^\\u0000-\\u001F\\u005C\\u0022\\u0027\\uFFFF]*$").matcher(input).matches()) {
                ToastUtils.show(getContext(), R.string.there_are_illegal_characters, Toast.LENGTH_SHORT);
                return;
            }

            // At ten or more speakers, the tenth one is replaced and its color reused
            int colorPosition = entryList.size();
            if (entryList.size() >= 10) {
                Map.Entry<String, ExtractorSpeaker> entry = entryList.get(9);
                colorPosition = entry.getValue().colorPosition;
                speakerMap.remove(entry.getKey());
            }
            ExtractorSpeaker add = new ExtractorSpeaker();
            add.colorPosition = colorPosition;
            saveSpeaker(input, add);

            sentence.speakerName = input;
            dispatchRename();
            listener.closeDialog();
        } else if (id == R.id.iv_clear) {
            LogReportUtils.getInstance().report("click_extractor_rename_clear", null, null);

            nameInput.setText("");
        } else if (id == R.id.ll_apply_current) {
            applyToAll = false;
            radioSingle.setChecked(true);
            radioMultiple.setChecked(false);
        } else if (id == R.id.ll_apply_all) {
            applyToAll = true;
            radioSingle.setChecked(false);
            radioMultiple.setChecked(true);
        }
    }

    public final void saveSpeaker(String label, ExtractorSpeaker add) {
        LinkedHashMap<String, ExtractorSpeaker> map = new LinkedHashMap<>();
        map.put(label, speakerMap.get(label) != null ? speakerMap.get(label) : add);
        map.putAll(speakerMap);
        speakerMap = map;

        Type type = new TypeToken<LinkedHashMap<String, ExtractorSpeaker>>() {
        }.getType();
        String speakerJson = JsonUtil.getInstance().toJson(speakerMap, type);
        SharedPreferencesUtils.putString(getContext(), "speaker_labels", speakerJson);
    }

    public final void dispatchRename() {
        if (applyToAll) {
            if (TextUtils.isEmpty(currentLabel)) {
                listener.renameMultiple(new ExtractorRename(0, sentence.speakerLabel, sentence.speakerName));
            } else {
                listener.renameMultiple(new ExtractorRename(1, currentLabel, sentence.speakerName));
            }
        } else {
            listener.renameSingle(sentence);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        addButton.setIconTintResource(s.length() > 0 ? R.color.color_FF2D2D : R.color.text_hint_color);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
