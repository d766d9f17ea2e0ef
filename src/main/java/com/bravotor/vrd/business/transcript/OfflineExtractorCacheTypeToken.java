/*
 * A second Gson type token for ExtractorCache; it behaves the same as ExtractorCacheTypeToken.
 */
package com.bravotor.vrd.business.transcript;

import com.google.gson.reflect.TypeToken;
import com.bravotor.vrd.entity.extractor.ExtractorCache;

class OfflineExtractorCacheTypeToken extends TypeToken<ExtractorCache> {
    public OfflineExtractorCacheTypeToken() {}
}
