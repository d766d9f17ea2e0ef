/*
 * Pairs a speaker name with that speaker's chat text, both as public strings.
 */
package com.bravotor.plat.communication.entity.common;

import java.io.Serializable;

public class ContentInfo implements Serializable {
    public String speakerName;
    public String chatContent;
}
