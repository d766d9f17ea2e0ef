/*
 * Serializable record of a word and the int index where it starts.
 */
package com.bravotor.vrd.entity;

import java.io.Serializable;

public class FillerWordEntity implements Serializable {
    private static final long serialVersionUID = 5902474892423504327L;
    public String word;
    public int startIndex;
}
