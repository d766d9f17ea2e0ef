/*
 * Holds a chat reply as a serializable bean: the room id and the output as a list of strings.
 */
package com.bravotor.plat.communication.entity;

import java.io.Serializable;
import java.util.List;

public class ChatGptOutputData implements Serializable {
    private static final long serialVersionUID = -6955572535689211437L;

    private String roomId;
    private List<String> outputContent;

    /**
     * Returns the stored list itself, so a caller's edits to it change this object.
     */
    public List<String> getOutputContent() {
        return outputContent;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setOutputContent(List<String> outputContent) {
        this.outputContent = outputContent;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

}
