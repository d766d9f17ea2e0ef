/*
 * Serializable holder for a single upload URL string.
 */
package com.bravotor.plat.communication.entity.sharebylink;

import java.io.Serializable;

public class GetUploadLinkBean implements Serializable {
    private static final long serialVersionUID = -8347415157273491834L;

    public String uploadUrl;
}
