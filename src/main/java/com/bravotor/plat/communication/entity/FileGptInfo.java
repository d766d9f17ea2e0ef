package com.bravotor.plat.communication.entity;

import com.bravotor.plat.communication.request.CommonRequestInfo;

/**
 * Binds the common request envelope to a FileGptContentInfo payload as a concrete type.
 */
public class FileGptInfo extends CommonRequestInfo<FileGptContentInfo> {
}
