package com.bravotor.plat.communication.entity;

import com.bravotor.plat.communication.request.CommonRequestInfo;

/**
 * Sends a DialogueInfo payload like ReqDialogue does, and adds a language field beside the
 * envelope.
 */
public class ReqRoleDialogue extends CommonRequestInfo<DialogueInfo> {

    public String language; //语言比如 en-US,zh-TW,zh-Hans
}
