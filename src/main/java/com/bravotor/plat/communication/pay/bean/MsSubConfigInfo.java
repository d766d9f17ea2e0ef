/*
 * Describes subscription routing config as a tree of public serializable fields. A group holds
 * sub-groups, and each sub-group holds configs. Each config carries an int level, a list of
 * conditions (a type name, its accepted values and a ConditionOperator) and a list of route ids.
 * No logic lives here, so readers walk the lists directly, and any list may be null.
 */
package com.bravotor.plat.communication.pay.bean;

import com.bravotor.plat.communication.pay.emums.ConditionOperator;

import java.io.Serializable;
import java.util.List;

public class MsSubConfigInfo implements Serializable {

    private static final long serialVersionUID = -7845254603898384335L;

    public String groupId;

    public List<SubGroupInfo> msSubGroups;

    public static class SubGroupInfo implements Serializable {

        private static final long serialVersionUID = -9081578008192178351L;

        public String groupId;

        public List<ConfigInfo> configInfos;
    }

    public static class ConfigInfo implements Serializable {

        private static final long serialVersionUID = 2469264051234010933L;

        public String configId;

        public int level;

        public List<ConditionInfo> conditionInfos;

        public List<RouteInfo> routeInfos;
    }

    public static class ConditionInfo implements Serializable {

        private static final long serialVersionUID = -2083254491651749196L;

        public String typeName;

        public List<String> typeValues;

        /**
         * Operator applied between typeName and typeValues; how it is evaluated is not decided in
         * this class.
         */
        public ConditionOperator rule;
    }

    public static class RouteInfo implements Serializable {

        private static final long serialVersionUID = 2864603574774921969L;

        public String routeId;
    }
}
