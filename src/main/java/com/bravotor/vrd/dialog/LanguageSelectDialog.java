/*
 * Lists the supported languages in a bottom sheet and passes the tapped language on to the host.
 * The list is fetched from LanguageSelectHelpUtil once, during construction. Item taps travel from
 * the adapter to this dialog through its SelectLanguageAdapter callback and then on to
 * selectListener.
 */
package com.bravotor.vrd.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.adapter.SelectLanguageAdapter;
import com.bravotor.vrd.entity.GptSupportLanguageInfo;
import com.bravotor.vrd.utils.LanguageSelectHelpUtil;

import java.util.List;

public class LanguageSelectDialog extends BottomSheetDialog implements SelectLanguageAdapter.SelectLanguageListener {
    public static final String TAG = "DownloadLanguageDialog";
    public RecyclerView languageList;
    public SelectLanguageAdapter languageAdapter;
    public SelectLanguageListener selectListener;

    /**
     * Everything is wired in the constructor; when the helper returns null nothing is submitted
     * and the list stays empty.
     */
    public LanguageSelectDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetDialogStyle);
        setContentView(R.layout.dialog_language_select);

        languageList = (RecyclerView) findViewById(R.id.rv_download_language);
        languageAdapter = new SelectLanguageAdapter(getContext());
        languageAdapter.setSelectLanguageListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        languageList.setLayoutManager(layoutManager);
        languageList.setAdapter(languageAdapter);

        List<GptSupportLanguageInfo> infos = LanguageSelectHelpUtil.getInstance().getGptSupportLanguageInfos();
        if (infos != null) {
            languageAdapter.submitList(infos);
        }
    }

    /**
     * Taps that arrive before setSelectListener are dropped; the dialog stays open, so the
     * listener decides when to dismiss it.
     */
    @Override
    public void onItemClick(GptSupportLanguageInfo info) {
        if (this.selectListener != null) {
            selectListener.onItemClick(info);
        }
    }

    /**
     * Callback for the host, separate from the adapter's interface even though the method
     * signature matches.
     */
    public interface SelectLanguageListener {
        void onItemClick(GptSupportLanguageInfo info);
    }

    public void setSelectListener(SelectLanguageListener listener) {
        this.selectListener = listener;
    }
}
