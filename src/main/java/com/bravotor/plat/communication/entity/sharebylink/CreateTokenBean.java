/*
 * Serializable holder for four public string fields used to create a token, with no behaviour.
 */
package com.bravotor.plat.communication.entity.sharebylink;

import java.io.Serializable;

public class CreateTokenBean implements Serializable {
    private static final long serialVersionUID = 6085776866060364932L;

    public String client_id;
    public String scope;
    public String client_secret;
    public String grant_type;

}
