/*
 * Binds the type parameter of CommonResponseInfo to a List of FileTranslateContent, so the payload
 * is a list.
 */
package com.bravotor.plat.communication.entity;

import com.bravotor.plat.communication.request.CommonResponseInfo;

import java.util.List;

public class RspTranslateContent extends CommonResponseInfo<List<FileTranslateContent>> {
}
