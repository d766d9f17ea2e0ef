/*
 * Payload of a transcript correction request: the paragraphs as plain strings, plus their
 * language.
 */
package com.bravotor.vrd.entity.network;

import java.io.Serializable;
import java.util.List;

public class TranscriptCorrectContent implements Serializable {

    private static final long serialVersionUID = -6991590475710290770L;
    public List<String> paragraphs;
    public String language;
}
