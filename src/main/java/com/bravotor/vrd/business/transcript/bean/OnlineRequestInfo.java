/*
 * Serializable request holder with public mutable fields; the no-argument constructor leaves
 * current and is_over at 0 and audioChunk null.
 */
package com.bravotor.vrd.business.transcript.bean;

import java.io.Serializable;

public class OnlineRequestInfo implements Serializable {
    private static final long serialVersionUID = -9091582159126843001L;
    public int current = 0;
    public int is_over = 0;
    public String audioChunk;

    public OnlineRequestInfo() {

    }
}
