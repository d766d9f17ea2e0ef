/*
 * Holds one transcript entry, with content, speaker, number, start and end all stored as strings.
 */
package com.bravotor.plat.communication.entity;

import java.io.Serializable;

public class TranscriptVertexInfo implements Serializable {
    public String content;
    public String end;
    public String speaker;
    public String number;
    public String start;
}
