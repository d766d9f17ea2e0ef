/*
 * Both checks answer false for any pair of rows, so a list update keeps no old row: each old row
 * counts as removed and each new row as inserted.
 */
package com.bravotor.vrd.ui.meeting;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.bravotor.vrd.entity.extractor.ExtractorSentence;

/**
 * Diff callback for ExtractorSentence rows in the offline meeting list.
 */
class OfflineMeetingDiffCallback extends DiffUtil.ItemCallback<ExtractorSentence> {
  public OfflineMeetingDiffCallback() {
  }

  @Override
  public boolean areItemsTheSame(@NonNull ExtractorSentence oldItem,
      @NonNull ExtractorSentence newItem) {
    return false;
  }

  @Override
  public boolean areContentsTheSame(@NonNull ExtractorSentence oldItem,
      @NonNull ExtractorSentence newItem) {
    return false;
  }
}
