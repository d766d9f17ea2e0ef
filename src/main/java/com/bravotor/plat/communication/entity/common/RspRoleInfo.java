/*
 * Binds the type parameter of CommonResponseInfo to a List of RoleInfo, so the payload is a list.
 */
package com.bravotor.plat.communication.entity.common;

import com.bravotor.plat.communication.entity.RoleInfo;
import com.bravotor.plat.communication.request.CommonResponseInfo;

import java.util.List;

public class RspRoleInfo extends CommonResponseInfo<List<RoleInfo>> {
}
