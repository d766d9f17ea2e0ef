/*
 * Contract for checking signed JSON, returning the verified text or throwing SignatureException.
 */
package com.bravotor.plat.communication.http.core.signature;

public interface ISignature {
    String verifySigner(String json) throws SignatureException;

    String verifySigner(String json, String sign) throws SignatureException;
}
