/*
 * Immutable bundle of the terms and privacy URLs, a Context, a list of FunctionDesc entries and a
 * logo FunctionDesc, assembled through the nested Builder; Constants.init can hold one instance of
 * it.
 */
package com.bravotor.plat.communication.config;

import android.content.Context;

import com.bravotor.plat.communication.config.Entity.FunctionDesc;

import java.util.List;

public class PayConfig {

    public final String termsUrl;
    public final String privacyUrl;
    public final Context context;

    /**
     * The list reference is stored as given, so later changes the caller makes to that list show
     * through getFunctionList.
     */
    public final List<FunctionDesc> functionList;
    public final FunctionDesc functionLogo;

    public PayConfig(Builder builder) {
        this.termsUrl = builder.termsUrl;
        this.context = builder.context;
        this.privacyUrl = builder.privacyUrl;
        this.functionList = builder.functionList;
        this.functionLogo = builder.functionLogo;
    }

    public Context getContext() {
        return context;
    }

    public List<FunctionDesc> getFunctionList() {
        return functionList;
    }

    public FunctionDesc getFunctionLogo() {
        return functionLogo;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    /**
     * Setters return the builder for chaining. Any field left unset stays null in the built
     * PayConfig, so getter results may be null.
     */
    public static class Builder {
        public String termsUrl;
        public String privacyUrl;
        public Context context;
        public List<FunctionDesc> functionList;
        public FunctionDesc functionLogo;

        public Builder termsUrl(String termsUrl) {
            this.termsUrl = termsUrl;
            return this;
        }

        public Builder privacyUrl(String privacyUrl) {
            this.privacyUrl = privacyUrl;
            return this;
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder functionList(List<FunctionDesc> functionList) {
            this.functionList = functionList;
            return this;
        }

        public Builder functionLogo(FunctionDesc functionLogo) {
            this.functionLogo = functionLogo;
            return this;
        }

        /**
         * The argument replaces any value set through context(), so the Context passed here is the
         * one stored in the built config.
         */
        public PayConfig build(Context context) {
            this.context = context;
            return new PayConfig(this);
        }
    }

}
