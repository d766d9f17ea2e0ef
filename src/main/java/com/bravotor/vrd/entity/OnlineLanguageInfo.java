/*
 * Holds one language entry: an int id, a code, a name and three boolean support flags, with
 * snake_case field names. All fields are private. Getters and setters cover five of them, so
 * callers reach everything except is_support_speaker through these methods, and every flag starts
 * false.
 */
package com.bravotor.vrd.entity;

import java.io.Serializable;

public class OnlineLanguageInfo implements Serializable {
    private static final long serialVersionUID = -8461183787633822786L;
    private int id;
    private String language_code;
    private String language_name;
    private boolean support_online;
    private boolean support_offline;
    /**
     * No method in the class reads or writes this field, so code that uses only the methods can
     * neither see it nor change it.
     */
    private boolean is_support_speaker;


    public int getId() {
        return id;
    }

    public String getLanguage_code() {
        return language_code;
    }

    public String getLanguage_name() {
        return language_name;
    }

    public boolean isSupport_offline() {
        return support_offline;
    }

    public boolean isSupport_online() {
        return support_online;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLanguage_code(String language_code) {
        this.language_code = language_code;
    }

    public void setLanguage_name(String language_name) {
        this.language_name = language_name;
    }

    public void setSupport_offline(boolean support_offline) {
        this.support_offline = support_offline;
    }

    public void setSupport_online(boolean support_online) {
        this.support_online = support_online;
    }

}
