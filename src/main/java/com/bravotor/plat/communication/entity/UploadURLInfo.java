/*
 * Holds upload URL details as public fields, including three differently named upload URL fields,
 * an expiry, ids and multipart values. toString prints only six fields and leaves out upload_url,
 * uploadUrl, uploadId, lost_parts and mergeName.
 */
package com.bravotor.plat.communication.entity;

public class UploadURLInfo {

    public String upload_url;
    public String uploadUrl;
    public long expires;
    public String instance_id;
    public String url;
    public String s3_file_id;
    public String key;
    public String uploadURL;

    public String uploadId;//分片上传
    public String[] lost_parts;//分片缺失部分
    public String mergeName;//合并名称

    @Override
    public String toString() {
        return "UploadURLInfo{" +
                "uploadURL='" + uploadURL + '\'' +
                ", key='" + key + '\'' +
                ", expires=" + expires +
                ", s3_file_id='" + s3_file_id + '\'' +
                ", instance_id='" + instance_id + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
