/*
 * Carries one text translation request: the engine, the source and target language codes, the
 * local country and language, tag and spell-check flags, a uid and the source texts, each wrapped
 * in OriginalsBean. It can be filled through the all-arguments constructor, or through the
 * no-argument constructor followed by setters. The outer class and the nested class each implement
 * Serializable with their own fixed serialVersionUID.
 */
package com.bravotor.plat.communication.entity;

import java.io.Serializable;
import java.util.List;

public class TextTranslatePostBean implements Serializable {

    /**
     * Fixed version id; changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 7153476433501296422L;
    private String engine;
    //原语言
    private String originalCode;
    //待译语言
    private String translateCode;
    //本地国家
    private String localCountry;
    //本地语言
    private String localCode;
    /**
     * Has no comment of its own and defaults to false when left unset, as needSpellCheck also
     * does.
     */
    private boolean needTag;
    //原文
    private List<OriginalsBean> originals;
    //唯一id
    private String uid;
    //是否要拼写检查
    private boolean needSpellCheck;

    /**
     * Leaves every string and the originals list null and both booleans false until setters are
     * called.
     */
    public TextTranslatePostBean() {
    }

    public String getEngine() {
        return engine;
    }

    public String getLocalCode() {
        return localCode;
    }

    public String getLocalCountry() {
        return localCountry;
    }

    public String getOriginalCode() {
        return originalCode;
    }

    public List<OriginalsBean> getOriginals() {
        return originals;
    }

    public String getTranslateCode() {
        return translateCode;
    }

    public String getUid() {
        return uid;
    }

    public boolean isNeedSpellCheck() {
        return needSpellCheck;
    }

    public boolean isNeedTag() {
        return needTag;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public void setLocalCode(String localCode) {
        this.localCode = localCode;
    }

    public void setLocalCountry(String localCountry) {
        this.localCountry = localCountry;
    }

    public void setNeedSpellCheck(boolean needSpellCheck) {
        this.needSpellCheck = needSpellCheck;
    }

    public void setNeedTag(boolean needTag) {
        this.needTag = needTag;
    }

    public void setOriginalCode(String originalCode) {
        this.originalCode = originalCode;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list also show up in
     * this bean.
     */
    public void setOriginals(List<OriginalsBean> originals) {
        this.originals = originals;
    }

    public void setTranslateCode(String translateCode) {
        this.translateCode = translateCode;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Prints every field, but the originals list prints through its elements' toString, and
        // OriginalsBean does not override it, so each entry shows as a class name and hash.
        return "TextTranslatePostBean{" +
                "engine='" + engine + '\'' +
                ", originalCode='" + originalCode + '\'' +
                ", translateCode='" + translateCode + '\'' +
                ", localCountry='" + localCountry + '\'' +
                ", localCode='" + localCode + '\'' +
                ", needTag=" + needTag +
                ", uid='" + uid + '\'' +
                ", originals=" + originals +
                ", needSpellCheck=" + needSpellCheck +
                '}';
    }

    /**
     * Parameter order differs from field order: needSpellCheck comes right after needTag, and uid
     * comes before originals. Match arguments by position with care, because the two booleans sit
     * side by side and swapping them still compiles.
     */
    public TextTranslatePostBean(String engine, String originalCode, String translateCode, String localCountry, String localCode, boolean needTag, boolean needSpellCheck, String uid, List<OriginalsBean> originals) {
        this.engine = engine;
        this.originalCode = originalCode;
        this.translateCode = translateCode;
        this.localCountry = localCountry;
        this.localCode = localCode;
        this.needTag = needTag;
        this.originals = originals;
        this.uid = uid;
        this.needSpellCheck = needSpellCheck;
    }

    /**
     * Wraps a single source text and has its own serialVersionUID, so it serializes together with
     * the list that holds it.
     */
    public static class OriginalsBean implements Serializable{

        private static final long serialVersionUID = -5306024621281337056L;
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
