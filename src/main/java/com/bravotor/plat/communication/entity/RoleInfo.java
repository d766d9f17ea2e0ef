/*
 * Holds a chat role's id, name, avatar and tag as a serializable bean. The constructor does not
 * set roleDesc, so it stays null until it is assigned.
 */
package com.bravotor.plat.communication.entity;

import java.io.Serializable;

/**
 * 角色信息
 */
public class RoleInfo implements Serializable {

    private static final long serialVersionUID = -3361311258834684756L;
    public int roleId;
    public String roleName;
    public String roleAvatar;

    public String roleDesc;//云控角色标签

    public RoleInfo(int roleId, String roleName, String roleAvatar) {
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleAvatar = roleAvatar;
    }

    @Override
    public String toString() {
        // The printed labels differ from the field names: id is roleId, name is roleName and
        // imagePath is roleAvatar. roleDesc is left out of the output.
        return "ChatRole{" +
                "id=" + roleId +
                ", name='" + roleName + '\'' +
                ", imagePath='" + roleAvatar + '\'' +
                '}';
    }
}
