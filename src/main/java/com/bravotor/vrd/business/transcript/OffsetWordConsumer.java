/*
 * Converts each speech word into an ExtractorWord whose start and end times are shifted by a fixed
 * offset, then appends it to the given list.
 */
package com.bravotor.vrd.business.transcript;

import com.bravotor.util.DataUtils;
import com.bravotor.vrd.business.transcript.bean.VoskResult;
import com.bravotor.vrd.entity.extractor.ExtractorWord;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class OffsetWordConsumer implements Consumer {
    /**
     * Added to both converted times of every word.
     */
    public final long offset;
    /**
     * Receives one entry per accepted word, in call order.
     */
    public final List words;

    public OffsetWordConsumer(long offset, ArrayList words) {
        this.offset = offset;
        this.words = words;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        VoskResult.WordInfo wordInfo = (VoskResult.WordInfo) obj;
        int unlockCount = TranscriptManagerHelpUtils.mUnlockParagraphCount;
        ExtractorWord extractorWord = new ExtractorWord();
        // The offset is added after conversion, e.g. offset 5000 and a converted start of 1200
        // give 6200; the end time shifts by the same amount.
        extractorWord.startTime = DataUtils.doubleToLong(wordInfo.start) + offset;
        extractorWord.endTime = DataUtils.doubleToLong(wordInfo.end) + offset;
        extractorWord.content = wordInfo.word;
        // The type is fixed to "pronunciation" for every word.
        extractorWord.type = "pronunciation";
        words.add(extractorWord);
    }
}
