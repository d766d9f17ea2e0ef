/*
 * Serializable holder for two integer voice-check settings.
 */
package com.bravotor.util.entity.Firebase;

import java.io.Serializable;

public class SettingConfig implements Serializable {
    public int isOpenVadCheck;
    public int vadCheckScope;
}
