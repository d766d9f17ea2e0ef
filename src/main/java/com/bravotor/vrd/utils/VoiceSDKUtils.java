/*
 * Lazily builds a shared map from eight Amazon Transcribe streaming language codes to the values
 * stored under the same keys in SettingUtils.MICROSOFT_LANGUAGE_MAP. The map is exposed three
 * ways: as a map, as a list of LanguageInfo pairs and through a membership test. Each accessor
 * builds the map first if the field is still null.
 */
package com.bravotor.vrd.utils;

import com.bravotor.recorder.bean.LanguageInfo;
import com.bravotor.recorder.utils.SettingUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import software.amazon.awssdk.services.transcribestreaming.model.LanguageCode;

public class VoiceSDKUtils {
    /**
     * Raw HashMap keyed by LanguageCode.toString(); a value is null when MICROSOFT_LANGUAGE_MAP
     * has no entry for that code.
     */
    public static HashMap languageMap;

    public static void initLanguageMap() {
        try {
            // The field is assigned before it is filled, so if a lookup throws, the partial map
            // stays in place and later calls do not rebuild it.
            languageMap = new HashMap<>();
            languageMap.put(LanguageCode.EN_US.toString(), SettingUtils.MICROSOFT_LANGUAGE_MAP.get(LanguageCode.EN_US.toString()));
            languageMap.put(LanguageCode.DE_DE.toString(), SettingUtils.MICROSOFT_LANGUAGE_MAP.get(LanguageCode.DE_DE.toString()));
            languageMap.put(LanguageCode.ES_US.toString(), SettingUtils.MICROSOFT_LANGUAGE_MAP.get(LanguageCode.ES_US.toString()));
            languageMap.put(LanguageCode.FR_FR.toString(), SettingUtils.MICROSOFT_LANGUAGE_MAP.get(LanguageCode.FR_FR.toString()));
            languageMap.put(LanguageCode.IT_IT.toString(), SettingUtils.MICROSOFT_LANGUAGE_MAP.get(LanguageCode.IT_IT.toString()));
            languageMap.put(LanguageCode.JA_JP.toString(), SettingUtils.MICROSOFT_LANGUAGE_MAP.get(LanguageCode.JA_JP.toString()));
            languageMap.put(LanguageCode.KO_KR.toString(), SettingUtils.MICROSOFT_LANGUAGE_MAP.get(LanguageCode.KO_KR.toString()));
            languageMap.put(LanguageCode.PT_BR.toString(), SettingUtils.MICROSOFT_LANGUAGE_MAP.get(LanguageCode.PT_BR.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<LanguageInfo> getAmazonLanguageList() {
        if (languageMap == null) {
            initLanguageMap();
        }

        List<LanguageInfo> languageInfos = new ArrayList<>();
        // Entries come out in HashMap iteration order, not in the order they were put above.
        for (String key : (Set<String>) languageMap.keySet()) {
            languageInfos.add(new LanguageInfo(key, (String) languageMap.get(key)));
        }

        return languageInfos;
    }

    public static Map<String, String> getLanguageMap() {
        if (languageMap == null) {
            initLanguageMap();
        }
        return languageMap;
    }

    /**
     * Exact match against the keys, which are the string forms of the LanguageCode constants put
     * in initLanguageMap.
     */
    public static boolean isAmazonLanguage(String key) {
        if (languageMap == null) {
            initLanguageMap();
        }

        if (languageMap.containsKey(key)) {
            return true;
        }

        return false;
    }
}
