/*
 * Serializable holder for a token response's type and access token strings.
 */
package com.bravotor.plat.communication.entity.sharebylink;

import java.io.Serializable;

public class GetTokenBean implements Serializable {
    private static final long serialVersionUID = 2815299684867420942L;

    public String token_type;
    public String access_token;
}
