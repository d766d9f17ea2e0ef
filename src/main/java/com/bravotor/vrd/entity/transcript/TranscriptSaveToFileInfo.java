/*
 * Serializable record of a transcript export: the target file name and an int action code.
 */
package com.bravotor.vrd.entity.transcript;

import java.io.Serializable;

public class TranscriptSaveToFileInfo implements Serializable {

    private static final long serialVersionUID = 8464635839162828867L;
    public String fileName;
    public int actionType;
}
