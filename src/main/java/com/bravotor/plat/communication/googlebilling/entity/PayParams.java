/*
 * Holds an int image description and privacy and terms URL strings, all private and with no
 * accessors here.
 */
package com.bravotor.plat.communication.googlebilling.entity;

public class PayParams {
    private int imageDesc;
    private String privacyUrl;
    private String termsUrl;
}
