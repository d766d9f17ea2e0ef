/*
 * Holds the service's filler-word reply: the list of extractor sentences in outputContent, which
 * toString prints in full.
 */
package com.bravotor.vrd.entity.network;

import com.bravotor.vrd.entity.extractor.ExtractorSentence;

import java.io.Serializable;
import java.util.List;

public class FillerWordsDataResultInfo implements Serializable {

    private static final long serialVersionUID = -2202402837935058228L;
    public List<ExtractorSentence> outputContent;

    @Override
    public String toString() {
        return "FillerWordsDataResultInfo{" +
                "outputContent=" + outputContent +
                '}';
    }
}
