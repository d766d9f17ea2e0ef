/*
 * Turns transcript sentences into chat content entries. Used as a for-each consumer, it appends
 * one ContentInfo for each sentence of type 1 to a list it was given, and it skips every other
 * type.
 */
package com.bravotor.vrd.business;

import com.bravotor.plat.communication.entity.common.ContentInfo;
import com.bravotor.vrd.entity.extractor.ExtractorSentence;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class ContentInfoCollector implements Consumer {
    public final boolean includeSpeakerName;
    /**
     * Filled in place, so the caller reads the results from its own list after the iteration.
     */
    public final List contents;

    public ContentInfoCollector(boolean includeSpeakerName, ArrayList contents) {
        this.includeSpeakerName = includeSpeakerName;
        this.contents = contents;
    }

    public final void accept(final Object obj) {
        final ExtractorSentence sentenceitem = (ExtractorSentence) obj;
        if (sentenceitem.type == 1) {
            ContentInfo contentInfo = new ContentInfo();
            // With the flag off, the speaker name is an empty string, not null.
            contentInfo.speakerName = this.includeSpeakerName ? sentenceitem.speakerLabel : "";
            contentInfo.chatContent = sentenceitem.transcript;
            this.contents.add(contentInfo);
        }
    }
}
