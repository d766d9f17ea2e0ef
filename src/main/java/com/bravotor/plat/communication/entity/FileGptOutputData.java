package com.bravotor.plat.communication.entity;

import java.io.Serializable;

/**
 * Holds the room id and a string code returned for a file request, as a serializable bean.
 */
public class FileGptOutputData implements Serializable {
    private static final long serialVersionUID = 9085981062978701199L;


    public String roomId;
    public String code;
}
