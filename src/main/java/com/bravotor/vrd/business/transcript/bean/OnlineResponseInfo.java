/*
 * Response record that inherits the text, word list and speaker-vector fields of VoskResult and
 * adds ten more public fields, such as status, start_time and end_time.
 */
package com.bravotor.vrd.business.transcript.bean;

public class OnlineResponseInfo extends VoskResult {
    
    private static final long serialVersionUID = -2817314132420361398L;
    
    public String connect_id; //Connect id
    public String type;
    public int status;
    public int process;
    public int full;
    public int current;
    public int translate_over;
    public double start_time;
    public double end_time;
    public String speaker;
}
