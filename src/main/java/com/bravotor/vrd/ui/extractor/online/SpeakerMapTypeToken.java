/*
 * Gson type token for LinkedHashMap<String, ExtractorSpeaker>, used to parse a JSON object of
 * speakers into an ordered map.
 */
package com.bravotor.vrd.ui.extractor.online;

import com.google.gson.reflect.TypeToken;
import com.bravotor.vrd.entity.extractor.ExtractorSpeaker;

import java.util.LinkedHashMap;

class SpeakerMapTypeToken extends TypeToken<LinkedHashMap<String, ExtractorSpeaker>> {
	public SpeakerMapTypeToken() {}
}
