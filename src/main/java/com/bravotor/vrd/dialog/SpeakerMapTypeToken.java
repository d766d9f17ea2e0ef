package com.bravotor.vrd.dialog;

import com.google.gson.reflect.TypeToken;
import com.bravotor.vrd.entity.extractor.ExtractorSpeaker;

import java.util.LinkedHashMap;

/**
 * Gives Gson the full generic type LinkedHashMap<String, ExtractorSpeaker>, so parsed speaker maps
 * keep their insertion order.
 */
class SpeakerMapTypeToken extends TypeToken<LinkedHashMap<String, ExtractorSpeaker>> {
    public SpeakerMapTypeToken(){}
}
