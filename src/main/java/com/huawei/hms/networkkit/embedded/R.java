package com.huawei.hms.networkkit.embedded;

public final class R {
    private R() {
    }

    public static final class array {

        public static final int huawei_module_network_services = 2130903041;

        private array() {}
    }

    public static final class string {
        public static final int networkkit_httpdns_domain = 2131886840;

        public static final int spec_ip_0 = 2131887154;

        public static final int spec_ip_1 = 2131887155;

        public static final int spec_ip_2 = 2131887156;

        private string() {
        }
    }
}
