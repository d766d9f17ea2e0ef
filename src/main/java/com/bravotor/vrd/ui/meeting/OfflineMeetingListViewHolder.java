/*
 * Binds one ExtractorSentence to a list row, showing its start time formatted by DataUtils and its
 * transcript text.
 */
package com.bravotor.vrd.ui.meeting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.hms.audioeditor.ui.R;
import com.bravotor.plat.ui.adapter.BaseViewHolder;
import com.bravotor.util.DataUtils;
import com.bravotor.vrd.entity.extractor.ExtractorSentence;

public class OfflineMeetingListViewHolder extends BaseViewHolder<ExtractorSentence> {
  public final TextView timeView;
  public final TextView contentView;

  public OfflineMeetingListViewHolder(@NonNull View itemView) {
    super(itemView);
    // The ids come from the audio-editor SDK's UI R class, so the inflated layout must contain
    // views with these ids or the later setText calls fail on null.
    timeView = itemView.findViewById(R.id.tv_time);
    contentView = itemView.findViewById(R.id.tv_content);
  }

  @Override
  public void updateHolder(ExtractorSentence data) {
    String timeHms = DataUtils.millsToHms(data.startTime);
    timeView.setText(timeHms);
    contentView.setText(data.transcript);
  }
}
