package com.bravotor.vrd.entity;

public class AudioClipRequestInfo {

    public enum SubPageType{
        CUT, SPLIT, MERGE, SPEED, VOLUME, PITCH
    }

    public enum ChangeAttrType{
        SPEED, VOLUME, PITCH
    }

    //common fields
    //The audio clip ID of the current operation
    public String audioClipId;
    //In the splitting scenario, when dragging the split point,
    // this field indicates the time already moved on the current timeline
    public long process;

    //------ volume pitch speed ------
    public boolean applyAll;

    //Marks a temporary, intermediate request
    public boolean isTemp;

    //changeAttr
    public ChangeAttrType changeAttrType;
    /**
     * Starts at 1, the same neutral scale AudioClipInfo uses for volume, pitch and speed.
     */
    public float attrValue = 1;

    //The current submenu type
    public SubPageType subPageType;

    //audio clip editing features
    public String filePath;
    public long startTimeBaseFile;
    /**
     * Starts at -1 rather than 0, unlike startTimeBaseFile. A check for an unset end should test
     * for -1.
     */
    public long endTimeBaseFile = -1;

    //audio clip Split
    public long splitTimeBaseFile;
}
