/*
 * Serializable holder for an item id and its parent reference, whose only field is a site id; it
 * has no behaviour.
 */
package com.bravotor.plat.communication.entity.sharebylink;

import java.io.Serializable;

public class GetItemIdBean implements Serializable {
    private static final long serialVersionUID = -4168163473992766761L;

    /**
     * ParentReference is a non-static inner class, so each instance keeps a reference to an
     * enclosing GetItemIdBean.
     */
    public ParentReference parentReference;
    public String id;

    public class ParentReference implements Serializable {
        private static final long serialVersionUID = 4878304825909347441L;

        public String siteId;

    }
}
