/*
 * Lets the user pick recordings from the saved history list and hands the picks back to the
 * activity that opened it. show starts it for a result with an insert position. isBundleValid
 * reads that position back, and initWidget fills the list for the current sortType. The sort
 * dialog's listener changes sortType and reloads the list. Confirm returns the adapter's selected
 * items as a JSON string, together with the insert position unchanged, so the caller knows where
 * to put them.
 */
package com.bravotor.vrd.ui.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.bravotor.db.base.VoiceInfoDaoUtilsStore;
import com.bravotor.db.bean.VoiceInfo;
import com.bravotor.plat.businessframe.base.IPresenter;
import com.bravotor.plat.businessframe.mvp.activity.BaseActivity;
import com.bravotor.recorder.utils.SettingUtils;
import com.bravotor.util.JsonUtil;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.adapter.AudioSelectListAdapter;
import com.bravotor.vrd.dialog.SelectSortTypeDialog;

import java.util.List;

public class AudioSelectActivity extends BaseActivity implements View.OnClickListener {

    public static final String INSERT_POSITION = "INSERT_POSITION";
    /**
     * Request code passed to startActivityForResult by show; it has the same value, 1004, as
     * MdEditorActivity.COED_REQUEST_EDITOR.
     */
    public static final int COED_REQUEST_SELECT_FILE = 1004;
    /**
     * Starts from the saved home-screen sort setting when the activity object is built. Only the
     * dialog listener changes it afterwards, and this class never writes it back to the settings.
     */
    public int sortType = SettingUtils.getHomeSort();
    public RecyclerView recyclerView;
    public MaterialButton btnBack;
    public MaterialButton btnConfirm;
    public AudioSelectListAdapter audioSelectListAdapter;
    public String insertPosition;
    public SelectSortTypeDialog sortTypeDialog;
    public LinearLayout ll_sort;
    public TextView tvSort;
    /**
     * Stores the chosen type, then queries the history again with it and swaps the adapter's list.
     * The label is read from the "SORT_HOME_TYPE" setting, not from the sortName argument.
     */
    public final SelectSortTypeDialog.SelectSortTypeListener sortTypeListener = new SelectSortTypeDialog.SelectSortTypeListener() {
        @Override
        public void updateSortType(int selectedType, String sortName) {
            sortType = selectedType;
            audioSelectListAdapter.updateList(getHistoryData());
            tvSort.setText(SettingUtils.getSortTitleRes("SORT_HOME_TYPE"));
        }
    };

    /**
     * The caller receives the result in onActivityResult under COED_REQUEST_SELECT_FILE, with the
     * position echoed back under INSERT_POSITION.
     */
    public static void show(Activity activity, String position) {
        Intent intent = new Intent(activity, AudioSelectActivity.class);
        intent.putExtra(INSERT_POSITION, position);
        activity.startActivityForResult(intent, AudioSelectActivity.COED_REQUEST_SELECT_FILE);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_audio_select;
    }

    @Override
    public final IPresenter<?> createPresenter(Context context) {
        return null;
    }

    /**
     * Queries the store on every call with the current sortType; nothing is cached, so each sort
     * change costs a fresh query.
     */
    public List<VoiceInfo> getHistoryData() {
        return VoiceInfoDaoUtilsStore.getInstance().queryHistoryList(sortType);
    }

    @Override
    public final void initWidget() {
        recyclerView = findViewById(R.id.rv_audio_list);
        btnBack = findViewById(R.id.btn_back);
        btnConfirm = findViewById(R.id.header_edit_check);
        ll_sort = findViewById(R.id.ll_sort);
        tvSort = findViewById(R.id.tv_sort);
        MaterialButton btnSearch = findViewById(R.id.bt_search);
        btnSearch.setVisibility(View.GONE);
        btnConfirm.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        ll_sort.setOnClickListener(this);

        // The adapter is built with the list for the sortType read at construction.
        audioSelectListAdapter = new AudioSelectListAdapter(getHistoryData());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setAdapter(audioSelectListAdapter);
        recyclerView.setLayoutManager(layoutManager);
        tvSort.setText(SettingUtils.getSortTitleRes("SORT_HOME_TYPE"));
    }

    @Override
    public final boolean isBundleValid(Bundle bundle) {
        // insertPosition stays null when there is no bundle or no such key. The method always
        // returns true, so the screen never refuses to open here.
        if (bundle != null) {
            insertPosition = bundle.getString(INSERT_POSITION);
        }
        return true;
    }

    @Override
    public final boolean shouldUseLightStatusBar() {
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.header_edit_check) {
            Intent intent = new Intent();
            // The selection travels as a JSON string under "SELECT_LIST" rather than as parcelable
            // objects, and the caller must parse it back.
            intent.putExtra("SELECT_LIST", JsonUtil.getInstance().toJson(audioSelectListAdapter.getSelectList()));
            intent.putExtra(INSERT_POSITION, insertPosition);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (id == R.id.ll_sort) {
            // The dialog is created once and reused on later taps. The listener is set again
            // before each show.
            if (sortTypeDialog == null) {
                sortTypeDialog = new SelectSortTypeDialog(this, "SORT_HOME_TYPE");
            }
            sortTypeDialog.setListener(sortTypeListener);
            sortTypeDialog.show();
        }
    }
}
