package com.bravotor.plat.communication.http.model;

import java.util.List;

/**
 * A BaseResponse whose data is a list of records.
 */
public class BaseQueryResponse<T> extends BaseResponse<List<T>> {
}
