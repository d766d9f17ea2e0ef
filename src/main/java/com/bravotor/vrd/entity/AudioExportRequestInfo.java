package com.bravotor.vrd.entity;

public class AudioExportRequestInfo {
    /**
     * Starts null. exportSingleFile defaults to single-file mode when left unset.
     */
    public String exportFilePath;
    //true: single-file export, false: multiple-file export
    public boolean exportSingleFile = true;
}
