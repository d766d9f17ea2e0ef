package com.bravotor.plat.communication.entity;

/**
 * One entry of ReqCodeInfo.formDataList (a Gson bean; no field is read).
 */
public class FormData {
}
