/*
 * Binds the type parameter of CommonResponseInfo to DialogueInfo, naming this response type
 * concretely.
 */
package com.bravotor.plat.communication.entity;

import com.bravotor.plat.communication.request.CommonResponseInfo;

public class RspDialogue extends CommonResponseInfo<DialogueInfo> {

}
