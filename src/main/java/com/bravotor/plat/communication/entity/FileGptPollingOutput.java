package com.bravotor.plat.communication.entity;

import com.bravotor.plat.communication.request.CommonResponseInfo;

import java.util.List;

/**
 * Binds the common response envelope to a list of FileGptPollingOutputData results.
 */
public class FileGptPollingOutput extends CommonResponseInfo<List<FileGptPollingOutputData>> {
}
