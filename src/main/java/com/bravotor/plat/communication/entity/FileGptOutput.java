package com.bravotor.plat.communication.entity;

import com.bravotor.plat.communication.request.CommonResponseInfo;

/**
 * Binds the common response envelope to a FileGptOutputData payload as a concrete type.
 */
public class FileGptOutput extends CommonResponseInfo<FileGptOutputData> {
}
