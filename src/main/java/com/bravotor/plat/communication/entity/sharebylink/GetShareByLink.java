/*
 * Serializable holder for a link result: the outer bean wraps one Link object carrying a web URL
 * string.
 */
package com.bravotor.plat.communication.entity.sharebylink;

import java.io.Serializable;

public class GetShareByLink implements Serializable {
    private static final long serialVersionUID = -4473435425552608930L;

    public Link link;

    public class Link implements Serializable {

        private static final long serialVersionUID = -4473435425552608930L;

        public String webUrl;

    }
}
