/*
 * Single-choice bottom sheet for settings such as sample rate, bitrate, format, channel, dark mode
 * and several language lists. The selection lives in each row's icon: ic_choose_enable marks the
 * chosen row and ic_choose_unable marks every other row. setPage picks the title and value arrays
 * for a page key and binds the RecyclerView, so it must run before initData or the other fill
 * methods that call initRecyclerView. An initSelectState-style call then marks the current choice.
 * A row tap moves the mark, saves the value for some pages, notifies the ItemListener and closes
 * the sheet after 500 ms.
 */
package com.bravotor.vrd.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bravotor.recorder.bean.LanguageInfo;
import com.bravotor.recorder.utils.SettingUtils;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.adapter.DialogAdapter;
import com.bravotor.vrd.business.transcript.TranscriptManagerHelpUtils;
import com.bravotor.vrd.entity.DialogItemEntity;
import com.bravotor.vrd.entity.OnlineLanguageInfo;
import com.bravotor.vrd.utils.LanguageSelectHelpUtil;
import com.bravotor.vrd.utils.VoiceSDKUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectListDialog extends BottomSheetDialog implements DialogAdapter.OnClickListener {
    /**
     * Each row is a DialogItemEntity, and its position indexes mValues when mValues is set.
     */
    public final ArrayList items = new ArrayList();
    public DialogAdapter adapter;
    public int[] mTitles;
    public String[] mLanguageTitles;
    public int[] mLanguages;
    public String[] mMicroLanguageCode;
    public int[] mValues;
    public RecyclerView recyclerView;
    public String mPage;
    /**
     * A handler created on the constructing thread, used for the delayed dismiss.
     */
    public final Handler handler = new Handler();
    public ItemListener itemListener;

    public static final String VERSION = "VERSION";
    public static final String BIT = "BIT";
    public static final String FORMAT = "FORMAT";
    public static final String CHANNEL = "CHANNEL";
    public static final String LANGUAGE = "LANGUAGE";
    public static final String TTS_LANGUAGE = "TTS_LANGUAGE";
    public static final String DARK_MODE = "DARK_MODE";
    public static final String AMAZON_LANGUAGE = "AMAZON_LANGUAGE";
    public static final String OFFLINE_LANGUAGE = "OFFLINE_LANGUAGE";

    /**
     * Title and value arrays are parallel: index 5 pairs kHz_44 with 44100. Each pair must have
     * equal lengths.
     */
    public static int[] mVersionTitles = {R.string.kHz_8, R.string.kHz_11,
            R.string.kHz_16, R.string.kHz_22, R.string.kHz_32, R.string.kHz_44, R.string.kHz_48};
    public static int[] mSamplingRates = {8000, 11025, 16000, 22050, 32000, 44100, 48000};
    public static int[] mFormatTitles = {R.string.mp3, R.string.pcm};
    /**
     * The stored format codes are 0 for mp3 and 2 for pcm.
     */
    public static int[] mFormats = {0, 2};
    public static int[] mBitTitles = {R.string.kbps_32, R.string.kbps_64, R.string.kbps_128, R.string.kbps_256, R.string.kbps_320};
    public static int[] mBits = {32, 64, 128, 256, 320};
    public static int[] mChannelTitles = {R.string.mono, R.string.stereo};
    public static int[] mChannels = {0, 1};
    public static int[] mDarkModeTitles = {R.string.follow_system, R.string.dark_mode, R.string.normal_mode};
    public static int[] mDarkModes = {0, 1, 2};
    public Context context;

    public interface ItemListener {
        void onItemChanged(String flag, int value, DialogItemEntity entity);
    }

    /**
     * This is the only constructor that sets itemListener and the context field used for the
     * layout manager in initRecyclerView; onClick calls the listener without a null check.
     */
    public SelectListDialog(Context context, ItemListener listener) {
        this(context);
        this.itemListener = listener;
        this.context = context;
    }

    public final void initRecyclerView() {
        // Each call builds a new adapter over the same items list and attaches it again.
        adapter = new DialogAdapter();
        adapter.submitList(items);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnClickListener(this);
    }

    public SelectListDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetDialogStyle);
        setContentView(LayoutInflater.from(context).inflate(R.layout.simp_select_dialog, null));
        // The title and key arrays are read by the same index, so entry i of each describes the
        // same language. mLanguages is sized to match and is filled in setPage.
        mLanguageTitles = getContext().getResources().getStringArray(R.array.language);
        mMicroLanguageCode = getContext().getResources().getStringArray(R.array.language_key);
        mLanguages = new int[mLanguageTitles.length];
    }

    public void initAmazonLanguageSelectState(String languageCode) {
        // Rows are matched on their title text, and only the first match is marked. An empty code
        // returns before the list is rebound.
        if (TextUtils.isEmpty(languageCode)) return;
        for (int i=0;i < items.size();i++) {
            String tag = ((DialogItemEntity) items.get(i)).getTitle();
            if (languageCode.equals(tag)) {
                ((DialogItemEntity) items.get(i)).setImg(R.drawable.ic_choose_enable);
                break;
            }
        }
        initRecyclerView();
        adapter.notifyDataSetChanged();
    }

    public void initData() {
        items.clear();
        // mTitles is assigned by setPage only for VERSION, BIT, FORMAT, CHANNEL and DARK_MODE.
        for (int i = 0; i < mTitles.length; i++) {
            items.add(new DialogItemEntity((String) getContext().getText(mTitles[i]), R.drawable.ic_choose_unable));
        }
        initRecyclerView();
    }

    public void initOfflineData(int type) {
        items.clear();
        // Type 1 leaves the list empty; any other type builds one row per online language, in that
        // list's order.
        if (type != 1) {
            items.clear();
            List<OnlineLanguageInfo> list = LanguageSelectHelpUtil.getInstance().getOnlineLanguageList();
            for (OnlineLanguageInfo info : list) {
                items.add(new DialogItemEntity(info.getLanguage_name(), R.drawable.ic_choose_unable));
            }
        }
        initRecyclerView();
    }

    public void initOfflineLanguageSelectState(String modelUrl){
        if (TextUtils.isEmpty(modelUrl)) return;
        for (int i = 0; i < items.size(); i++){
            String tag = ((DialogItemEntity) items.get(i)).getTitle();
            if (modelUrl.equals(tag)) {
                ((DialogItemEntity) items.get(i)).setImg(R.drawable.ic_choose_enable);
                break;
            }
        }
        initRecyclerView();
        adapter.notifyDataSetChanged();
    }

    public void initSelectState(int index) {
        // A stored value is mapped back to its row. For example, on VERSION a value of 44100
        // matches mValues[5], so row 5 is marked. A value with no match leaves every row unmarked.
        // This needs items built in mValues order and an adapter already attached.
        for (int i = 0; i < mValues.length; i++) {
            if (index == mValues[i]) {
                ((DialogItemEntity) this.items.get(i)).setImg(R.drawable.ic_choose_enable);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view, int position) {
        // Only the first marked row is cleared, which relies on at most one row being marked.
        for (Iterator iterator = this.items.iterator(); iterator.hasNext(); ) {
            DialogItemEntity item = (DialogItemEntity) iterator.next();
            if (item.getImg() == R.drawable.ic_choose_enable) {
                item.setImg(R.drawable.ic_choose_unable);
                break;
            }
        }
        DialogItemEntity item = (DialogItemEntity) this.items.get(position);
        item.setImg(R.drawable.ic_choose_enable);
        // Offline language pages report the row position, because they have no value array.
        if (TextUtils.equals(mPage, OFFLINE_LANGUAGE)) {
            this.itemListener.onItemChanged(mPage, position, item);
        } else {
            // For example, on BIT a tap on position 2 saves 128 through saveSp and reports 128.
            // DARK_MODE and LANGUAGE report their value, but saveSp does not persist it.
            if (this.mValues != null) {
                saveSp(mPage, mValues[position]);
                this.itemListener.onItemChanged(mPage, mValues[position], item);
            }
            // Amazon and TTS language pages report the position instead.
            if (TextUtils.equals(mPage, AMAZON_LANGUAGE)) {
                this.itemListener.onItemChanged(mPage, position, item);
            } else if (TextUtils.equals(mPage, TTS_LANGUAGE)) {
                this.itemListener.onItemChanged(mPage, position, item);
            }
        }
        adapter.notifyDataSetChanged();
        // The sheet stays open for 500 ms after the mark moves. The isShowing check skips the
        // dismiss if the sheet has already closed.
        this.handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    if (isShowing()) {
                        dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    /**
     * Only OFFLINE_LANGUAGE, BIT, VERSION, CHANNEL and FORMAT are written to SettingUtils; every
     * other page is ignored.
     */
    public void saveSp(String page, int pos) {
        switch (page) {
            case OFFLINE_LANGUAGE:
                SettingUtils.setItemCheckState(pos);
                break;
            case BIT:
                SettingUtils.setBit(pos);
                break;
            case VERSION:
                SettingUtils.setSampleRate(pos);
                break;
            case CHANNEL:
                SettingUtils.setChannel(pos);
                break;
            case FORMAT:
                SettingUtils.setFormat(pos);
                break;
            default:
                break;
        }
    }


    public void setPage(String page) {
        this.mPage = page;
        // page must not be null, because a switch on a null String throws NullPointerException.
        switch (page) {
            case VERSION:
                this.mTitles = mVersionTitles;
                this.mValues = mSamplingRates;
                break;
            case BIT:
                this.mTitles = mBitTitles;
                this.mValues = mBits;
                break;
            case FORMAT:
                this.mTitles = mFormatTitles;
                this.mValues = mFormats;
                break;
            case CHANNEL:
                this.mTitles = mChannelTitles;
                this.mValues = mChannels;
                break;
            case LANGUAGE:
                // LANGUAGE values are plain indexes, so the reported value equals the row
                // position, from 0 to n-1.
                for (int i = 0; i < this.mLanguageTitles.length; i++) {
                    this.mLanguages[i] = i;
                }
                this.mValues = this.mLanguages;
                break;
            case DARK_MODE:
                this.mTitles = mDarkModeTitles;
                this.mValues = mDarkModes;
                break;
            case AMAZON_LANGUAGE:
                // The Amazon page fills items directly and leaves mTitles and mValues as they
                // were.
                setAmazonLanguage();
                break;
            case OFFLINE_LANGUAGE:
            default:
                break;
        }
        // The RecyclerView is bound here, which is why setPage has to precede every method that
        // calls initRecyclerView.
        this.recyclerView = (RecyclerView)findViewById(io.noties.markwon.R.id.list_item);
        LinearLayout listLayout = findViewById(R.id.ly_list);
        // tapping the empty area above the list closes the dialog
        ((TextView)findViewById(R.id.empty_space)).setOnClickListener(v -> dismiss());
    }

    public void setAmazonLanguage() {
        items.clear();
        List<LanguageInfo> languageInfos = VoiceSDKUtils.getAmazonLanguageList();
        for (LanguageInfo languageInfo : languageInfos) {
            items.add(new DialogItemEntity(languageInfo.languageValue, R.drawable.ic_choose_unable));
        }
    }

    public void setSelectLanguage(String modelUrl) {
        // Rows are matched by language code and assumed to follow the online list's order, as
        // built by initOfflineData. Every matching row is marked, and an empty list returns
        // without a refresh.
        List<OnlineLanguageInfo> list = LanguageSelectHelpUtil.getInstance().getOnlineLanguageList();
        if (list.size() == 0) return;
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getLanguage_code(), modelUrl)) {
                ((DialogItemEntity)items.get(i)).setImg(R.drawable.ic_choose_enable);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setSelectLanguage() {
        List<OnlineLanguageInfo> list = LanguageSelectHelpUtil.getInstance().getOnlineLanguageList();
        // The code to mark is the current transcript language.
        String languageCode = TranscriptManagerHelpUtils.getLanguageCode();
        if (list.size() == 0) return;
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getLanguage_code(), languageCode)) {
                ((DialogItemEntity) items.get(i)).setImg(R.drawable.ic_choose_enable);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the rows, one per language. engine is matched against the language key, not the
     * title.
     */
    public void setTTSLanguage(String engine) {
        items.clear();
        // The key array is indexed with the same bounds as mLanguages, so it must be at least as
        // long as the title array.
        for (int i = 0; i < mLanguages.length; i++) {
            int img = TextUtils.equals(engine, mMicroLanguageCode[i]) ? R.drawable.ic_choose_enable : R.drawable.ic_choose_unable;
            DialogItemEntity entity = new DialogItemEntity(mMicroLanguageCode[i], mLanguageTitles[i], img);
            this.items.add(entity);
        }
        initRecyclerView();
    }

    /**
     * The TTS language to store for a picked key: the key itself when it is one of the language
     * keys, otherwise the default language code.
     */
    public String getSuitableLanguage(String key) {
        // A null or unknown key matches no code and falls through to the default.
        for (String code : mMicroLanguageCode) {
            if (TextUtils.equals(code, key)) {
                return code;
            }
        }
        return SettingUtils.getDefaultLanguageCode();
    }
}
