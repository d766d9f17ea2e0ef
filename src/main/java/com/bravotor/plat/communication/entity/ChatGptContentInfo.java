/*
 * Models the content part of a chat request: an id, a content type of text or image, and a list of
 * ChatContent items. Each item holds the text to send plus the source and target language ids.
 * Both classes are serializable beans with public fields and accessors. Their toString methods
 * nest, so printing the outer object also prints every item.
 */
package com.bravotor.plat.communication.entity;

import java.io.Serializable;
import java.util.List;

public class ChatGptContentInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps instances that were already serialized readable after
     * compatible changes to the class.
     */
    private static final long serialVersionUID = -1212650118838378807L;

    public String uuId;
    public List<ChatContent> data;
    public String type;//内容类型，文本“text”, 图片“image”

    public List<ChatContent> getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public String getUuId() {
        return uuId;
    }

    public void setData(List<ChatContent> data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }

    @Override
    public String toString() {
        // The data list prints through ChatContent.toString, so each item shows its three fields;
        // a null list prints as null.
        return "ChatGptContentInfo{" +
                "uuId='" + uuId + '\'' +
                ", data=" + data +
                ", type='" + type + '\'' +
                '}';
    }

    public static class ChatContent implements Serializable {

        /**
         * The nested class has its own fixed version id because Java serializes it as a separate
         * class.
         */
        private static final long serialVersionUID = 8975882880325607105L;

        public String chatContent;//上传对话内容
        public String sourceLanguage;//输入语言的语音id
        public String targetLanguage;//要转发语言的id

        public String getChatContent() {
            return chatContent;
        }

        public String getSourceLanguage() {
            return sourceLanguage;
        }

        public String getTargetLanguage() {
            return targetLanguage;
        }

        public void setChatContent(String chatContent) {
            this.chatContent = chatContent;
        }

        public void setSourceLanguage(String sourceLanguage) {
            this.sourceLanguage = sourceLanguage;
        }

        public void setTargetLanguage(String targetLanguage) {
            this.targetLanguage = targetLanguage;
        }


        @Override
        public String toString() {
            return "ChatContent{" +
                    "chatContent='" + chatContent + '\'' +
                    ", sourceLanguage='" + sourceLanguage + '\'' +
                    ", targetLanguage='" + targetLanguage + '\'' +
                    '}';
        }
    }
}
