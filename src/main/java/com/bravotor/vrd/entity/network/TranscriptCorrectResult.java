/*
 * Serializable reply of a transcript correction, with the completion text and a type string.
 */
package com.bravotor.vrd.entity.network;

import java.io.Serializable;

public class TranscriptCorrectResult implements Serializable {

    private static final long serialVersionUID = 2282930933855888481L;
    public String completion;
    public String type;
}
