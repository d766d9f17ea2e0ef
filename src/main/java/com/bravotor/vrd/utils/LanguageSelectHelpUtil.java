/*
 * Supplies language lists for selection screens through one shared instance reached by
 * getInstance. getGptSupportLanguageInfos parses the embedded LANGUAGE_JSON into
 * GptSupportLanguageInfo objects on first use and keeps the result in a field for later calls.
 * getOnlineLanguageList instead reads and parses an asset file afresh on each call into
 * OnlineLanguageInfo objects. The two lists come from separate sources, and nothing here keeps
 * them in step.
 */
package com.bravotor.vrd.utils;

import com.bravotor.util.JsonUtil;
import com.bravotor.vrd.VrdApplication;
import com.bravotor.vrd.entity.GptLanguageParseResult;
import com.bravotor.vrd.entity.GptSupportLanguageInfo;
import com.bravotor.vrd.entity.OnlineLanguageInfo;

import java.util.List;

public class LanguageSelectHelpUtil {
    /**
     * Cache for getGptSupportLanguageInfos, null until the first call. Because the field is
     * public, any code can replace it, and a non-empty replacement is then returned as is instead
     * of the parsed JSON.
     */
    public List<GptSupportLanguageInfo> gptSupportLanguageInfos;
    /**
     * Each entry pairs a languageName, written in that language's own script, with a languageCode.
     * Most codes are two letters, such as en or ja, while zh-TW adds a region after the language
     * and fil uses three letters. The top-level key languageInfos has to match the field read from
     * GptLanguageParseResult in getGptSupportLanguageInfos, otherwise that method gets no list.
     * Adding a language means adding one more object with both keys and keeping the commas between
     * objects valid, since the text is parsed as JSON on first use.
     */
    public static final String LANGUAGE_JSON = "{\n" +
            "  \"languageInfos\": [\n" +
            "    {\n" +
            "      \"languageName\": \"English\",\n" +
            "      \"languageCode\": \"en\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"Español\",\n" +
            "      \"languageCode\": \"es\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"Français\",\n" +
            "      \"languageCode\": \"fr\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"Deutsch\",\n" +
            "      \"languageCode\": \"de\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"Italiano\",\n" +
            "      \"languageCode\": \"it\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"Português\",\n" +
            "      \"languageCode\": \"pt\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"Nederlands\",\n" +
            "      \"languageCode\": \"nl\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"Русский\",\n" +
            "      \"languageCode\": \"ru\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"日本語\",\n" +
            "      \"languageCode\": \"ja\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"한국어\",\n" +
            "      \"languageCode\": \"ko\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"中文（简体）\",\n" +
            "      \"languageCode\": \"zh\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"中文（繁体）\",\n" +
            "      \"languageCode\": \"zh-TW\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"العربية\",\n" +
            "      \"languageCode\": \"ar\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"Ελληνικά\",\n" +
            "      \"languageCode\": \"el\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"עברית\",\n" +
            "      \"languageCode\": \"he\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"हिन्दी\",\n" +
            "      \"languageCode\": \"hi\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"Bahasa Indonesia\",\n" +
            "      \"languageCode\": \"id\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"Bahasa Melayu\",\n" +
            "      \"languageCode\": \"ms\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"Türkçe\",\n" +
            "      \"languageCode\": \"tr\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"Tiếng Việt\",\n" +
            "      \"languageCode\": \"vi\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"اردو\",\n" +
            "      \"languageCode\": \"ur\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"فارسی\",\n" +
            "      \"languageCode\": \"fa\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"Polski\",\n" +
            "      \"languageCode\": \"pl\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"Svenska\",\n" +
            "      \"languageCode\": \"sv\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"ไทย\",\n" +
            "      \"languageCode\": \"th\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"Filipino\",\n" +
            "      \"languageCode\": \"fil\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"Čeština\",\n" +
            "      \"languageCode\": \"cs\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"Magyar\",\n" +
            "      \"languageCode\": \"hu\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"Română\",\n" +
            "      \"languageCode\": \"ro\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"Slovenčina\",\n" +
            "      \"languageCode\": \"sk\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"Slovenščina\",\n" +
            "      \"languageCode\": \"sl\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"Українська\",\n" +
            "      \"languageCode\": \"uk\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"Hrvatski\",\n" +
            "      \"languageCode\": \"hr\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"Српски\",\n" +
            "      \"languageCode\": \"sr\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"Български\",\n" +
            "      \"languageCode\": \"bg\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"Dansk\",\n" +
            "      \"languageCode\": \"da\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"Suomi\",\n" +
            "      \"languageCode\": \"fi\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"Norsk\",\n" +
            "      \"languageCode\": \"no\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"தமிழ்\",\n" +
            "      \"languageCode\": \"ta\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"తెలుగు\",\n" +
            "      \"languageCode\": \"te\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"മലയാളം\",\n" +
            "      \"languageCode\": \"ml\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"ଓଡ଼ିଆ\",\n" +
            "      \"languageCode\": \"or\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"ಕನ್ನಡ\",\n" +
            "      \"languageCode\": \"kn\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"मराठी\",\n" +
            "      \"languageCode\": \"mr\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"বাংলা\",\n" +
            "      \"languageCode\": \"bn\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"ગુજરાતી\",\n" +
            "      \"languageCode\": \"gu\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"മലയാളം\",\n" +
            "      \"languageCode\": \"ml\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"Kurdî\",\n" +
            "      \"languageCode\": \"ku\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"languageName\": \"Latviešu\",\n" +
            "      \"languageCode\": \"lv\"\n" +
            "    }\n" +
            "  ]\n" +
            "}\n";

    /**
     * Returns the object held by InstanceHolder. The class still has the default public
     * constructor, so code that calls new gets a separate instance with its own cache, which
     * getInstance callers never see.
     */
    public static LanguageSelectHelpUtil getInstance(){
        return LanguageSelectHelpUtil.InstanceHolder.INSTANCE;
    }

    public List<GptSupportLanguageInfo> getGptSupportLanguageInfos(){
        // The cached list is returned only when it holds at least one entry; a null or empty cache
        // leads to a parse of LANGUAGE_JSON.
        if (gptSupportLanguageInfos != null && gptSupportLanguageInfos.size() > 0) {
            return gptSupportLanguageInfos;
        }
        // Parsing fills the cache, so the second and later calls return the same list object
        // without parsing again; if a parse yields an empty list, every later call parses again.
        gptSupportLanguageInfos = JsonUtil.getInstance().fromJson(LANGUAGE_JSON,GptLanguageParseResult.class).languageInfos;
        return gptSupportLanguageInfos;
    }

    public List<OnlineLanguageInfo> getOnlineLanguageList() {
        // Reads online_language_list.json from the application's assets through
        // VrdApplication.getInstance() on every call, so each call costs a file read and nothing
        // is cached.
        String json = JsonUtil.loadJSONFromAsset(VrdApplication.getInstance(), "online_language_list.json");
        // The asset text is parsed as a JSON array, so each call returns a new list of
        // OnlineLanguageInfo objects that callers may keep without affecting later calls.
        List<OnlineLanguageInfo> languageInfoList = JsonUtil.getInstance().fromJsonArray(json, OnlineLanguageInfo.class);
        return languageInfoList;
    }

    /**
     * INSTANCE is built while this class is initialized, which happens on its first use, normally
     * from getInstance. The JVM runs that initialization once, so only one instance comes from
     * here and no locking is needed.
     */
    public static final class InstanceHolder {
        public final static LanguageSelectHelpUtil INSTANCE = new LanguageSelectHelpUtil();
    }

}
