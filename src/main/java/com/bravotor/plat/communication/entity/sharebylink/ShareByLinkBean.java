/*
 * Serializable holder for the scope, password, expiration time and type strings of a share link.
 */
package com.bravotor.plat.communication.entity.sharebylink;

import java.io.Serializable;

public class ShareByLinkBean implements Serializable {
    private static final long serialVersionUID = 521158073396419877L;

    public String scope;
    public String password;
    public String expirationDateTime;
    public String type;
}
