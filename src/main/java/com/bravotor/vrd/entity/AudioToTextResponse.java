package com.bravotor.vrd.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The result code takes one of the four CODE_ constants. Both lists start empty rather than null,
 * so they can be read without a null check.
 */
public class AudioToTextResponse implements Serializable {
    public static final int CODE_RECOGNIZED = 0;  //Finish recognize the audio file
    public static final int CODE_CANCELED = 1;
    public static final int CODE_STOOPED = 2;
    public static final int CODE_ERROR = 3;

    //the code, refer to the CODE
    public int resultCode;
    public List<String> recognizingList = new ArrayList<>();
    public List<String> recognizedList = new ArrayList<>();
    public String errorMsg;

}
