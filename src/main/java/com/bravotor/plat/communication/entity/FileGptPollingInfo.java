package com.bravotor.plat.communication.entity;

import com.bravotor.plat.communication.request.CommonRequestInfo;

import java.util.List;

/**
 * Binds the common request envelope to a list of polling items, so one request carries several
 * tasks.
 */
public class FileGptPollingInfo extends CommonRequestInfo<List<FileGptPollingContentInfo>> {
}
