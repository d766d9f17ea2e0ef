/*
 * Holds an interim recognition result: the partial text plus per-word details, reusing
 * VoskResult.WordInfo.
 */
package com.bravotor.vrd.business.transcript.bean;

import java.io.Serializable;
import java.util.List;

public class VoskPartial implements Serializable {
    public String partial;
    public List<VoskResult.WordInfo> partial_result;
}
