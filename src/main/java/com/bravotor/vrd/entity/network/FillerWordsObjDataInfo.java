/*
 * Payload of a filler-word request, with an identifier, the sentences to process and a type
 * string, all kept in public fields that toString prints one after another.
 */
package com.bravotor.vrd.entity.network;

import com.bravotor.vrd.entity.extractor.ExtractorSentence;

import java.io.Serializable;
import java.util.List;

public class FillerWordsObjDataInfo implements Serializable {

    private static final long serialVersionUID = -6021310208231778358L;
    public String uuId;
    public List<ExtractorSentence> data;
    public String type;

    @Override
    public String toString() {
        return "FillerWordsObjDataInfo{" +
                "uuId='" + uuId + '\'' +
                ", data=" + data +
                ", type='" + type + '\'' +
                '}';
    }
}
