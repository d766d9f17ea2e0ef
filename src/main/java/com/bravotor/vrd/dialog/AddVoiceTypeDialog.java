/*
 * Bottom-sheet dialog offering three ways to add a recording, shown as pages of a ViewPager2: a
 * record entry whose label follows the current record mode, import, and text to speech. The page
 * list goes to the adapter. A PageChangeCallback marks one of three indicator icons as the user
 * swipes. Show refreshes the first page's label each time the sheet opens.
 */
package com.bravotor.vrd.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bravotor.recorder.utils.SettingUtils;
import com.bravotor.voicerecorder.R;
import com.bravotor.vrd.adapter.AddVoiceTypeBottomSheetListAdapter;
import com.bravotor.vrd.entity.AddVoiceViewPage;

import java.util.ArrayList;

public class AddVoiceTypeDialog extends BottomSheetDialog {
    /**
     * The page order here is the order the indicator icons follow: index 0 is record, 1 is import
     * and 2 is text to speech.
     */
    public final ArrayList<AddVoiceViewPage> viewPages = new ArrayList<>();
    public AddVoiceTypeBottomSheetListAdapter adapter;

    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;

    public AddVoiceTypeDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetDialogStyle);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        setContentView(layoutInflater.inflate(R.layout.dialog_add_voice, null));

        ViewPager2 viewPager = findViewById(R.id.view_pager);
        firstIcon = findViewById(R.id.dialog_add_bottom_first);
        secondIcon = findViewById(R.id.dialog_add_bottom_second);
        thirdIcon = findViewById(R.id.dialog_add_bottom_third);
        // Record mode 1 labels the first page meeting, 2 labels it music, and any other value
        // labels it standard. The icon stays the same in every case.
        viewPages.add(new AddVoiceViewPage(1 == SettingUtils.getRecordMode() ? R.string.meeting : 2 == SettingUtils.getRecordMode() ? R.string.music : R.string.standard, R.drawable.ic_standard));
        viewPages.add(new AddVoiceViewPage(R.string.import_from, R.drawable.ic_import_icon));
        viewPages.add(new AddVoiceViewPage(R.string.add_text_to_speech, R.drawable.ic_text_to_speech));

        adapter = new AddVoiceTypeBottomSheetListAdapter(this);
        adapter.submitList(viewPages);
        viewPager.setAdapter(adapter);

        viewPager.registerOnPageChangeCallback(new PageChangeCallback(this));
    }

    /**
     * Passes the click listener on to the adapter. The constructor always creates the adapter, so
     * the null check only matters if the public field is later reassigned.
     */
    public void setAddVoiceTypeClickListener(AddVoiceTypeBottomSheetListAdapter.AddVoiceTypeListener addVoiceTypeListener) {
        if (adapter != null) {
            adapter.setAddVoiceTypeListener(addVoiceTypeListener);
        }
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show, so a record mode that changed since the last opening shows up on
        // page 0.
        updateRecordModeChange();
    }

    public void updateRecordModeChange() {
        if (viewPages == null || viewPages.get(0) == null) {
            return;
        }
        viewPages.get(0).setText(1 == SettingUtils.getRecordMode() ? R.string.meeting : 2 == SettingUtils.getRecordMode() ? R.string.music : R.string.standard);
        // Only item 0 is rebound, since its label was changed in place on the shared page object.
        adapter.notifyItemChanged(0);
    }
}
