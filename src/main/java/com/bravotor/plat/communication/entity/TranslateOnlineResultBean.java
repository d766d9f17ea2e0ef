/*
 * Models a translation result in three nested Serializable levels. The outer bean holds a status
 * code and an error message beside a TranslateResultBean. That bean carries the engine name, a
 * TranslateBean and several Object-typed fields, and TranslateBean holds the origin code and a
 * list of TranslationsBean entries, each with one text. Reading a translated string walks
 * getTranslateResult, getTranslate and getTranslations, then getText on an element, and any of
 * these steps returns null if it was never set.
 */
package com.bravotor.plat.communication.entity;

import java.io.Serializable;
import java.util.List;

public class TranslateOnlineResultBean implements Serializable {

    private static final long serialVersionUID = -4755232888163761445L;
    private String errorMsg;
    /**
     * Primitive int, so it reads 0 when never set; no values are given special meaning here.
     */
    private int statusCode;
    private TranslateResultBean translateResult;

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public TranslateResultBean getTranslateResult() {
        return translateResult;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setTranslateResult(TranslateResultBean translateResult) {
        this.translateResult = translateResult;
    }

    public static class TranslateResultBean implements Serializable {

        private static final long serialVersionUID = -6265486233362835405L;
        /**
         * spellCheckResult, wordNet, tagsentence and utags are all typed Object, so no structure
         * is fixed for them here and callers must inspect or cast what they get.
         */
        private Object spellCheckResult;
        private String engine;
        private Object wordNet;
        private Object tagsentence;
        /**
         * The only strongly typed payload at this level; the translated texts are reached through
         * it.
         */
        private TranslateBean translate;
        private Object utags;

        public String getEngine() {
            return engine;
        }

        public Object getSpellCheckResult() {
            return spellCheckResult;
        }

        public Object getTagsentence() {
            return tagsentence;
        }

        public TranslateBean getTranslate() {
            return translate;
        }

        public Object getUtags() {
            return utags;
        }

        public Object getWordNet() {
            return wordNet;
        }

        public void setEngine(String engine) {
            this.engine = engine;
        }

        public void setSpellCheckResult(Object spellCheckResult) {
            this.spellCheckResult = spellCheckResult;
        }

        public void setTagsentence(Object tagsentence) {
            this.tagsentence = tagsentence;
        }

        public void setTranslate(TranslateBean translate) {
            this.translate = translate;
        }

        public void setUtags(Object utags) {
            this.utags = utags;
        }

        public void setWordNet(Object wordNet) {
            this.wordNet = wordNet;
        }

        public static class TranslateBean implements Serializable {


            private static final long serialVersionUID = -6171573339006233139L;
            private String originCode;

            public String getOriginCode() {
                return originCode;
            }

            public void setOriginCode(String originCode) {
                this.originCode = originCode;
            }

            /**
             * Null until set, so code that iterates over it needs a null check before reading
             * entries.
             */
            private List<TranslationsBean> translations;

            public List<TranslationsBean> getTranslations() {
                return translations;
            }

            public void setTranslations(List<TranslationsBean> translations) {
                this.translations = translations;
            }

            /**
             * Innermost level, holding one translated string.
             */
            public static class TranslationsBean implements Serializable {

                private static final long serialVersionUID = 8145550972122037274L;
                private String text;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
        }
    }
}
