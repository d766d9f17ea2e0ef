/*
 * Pairs a language name with a key string. Both are set by the constructor and are reachable
 * through public fields as well as through the getters and setters.
 */
package com.bravotor.vrd.entity;

public class LanguageBean {

    public String name;
    public String key;

    public LanguageBean(String name, String key) {
        this.name = name;
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }
}
