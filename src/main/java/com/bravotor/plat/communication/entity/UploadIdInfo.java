/*
 * Groups the chunks of one upload with a merge name and offers two copies: copy builds a new list,
 * while clone shares the same list.
 */
package com.bravotor.plat.communication.entity;

import java.util.ArrayList;
import java.util.List;

public class UploadIdInfo implements Cloneable{
    public List<UploadChunkInfo> chunkList;
    //合并名称
    public String mergeName;

    public UploadIdInfo copy() {//复制出新的分片列表
        UploadIdInfo uploadIdInfo = new UploadIdInfo();
        uploadIdInfo.chunkList = new ArrayList<>();
        // The new list holds the same UploadChunkInfo objects, so editing an element affects both
        // copies; this line throws NullPointerException if chunkList is null.
        uploadIdInfo.chunkList.addAll(this.chunkList);
        uploadIdInfo.mergeName = this.mergeName;

        return uploadIdInfo;
    }

    @Override
    public UploadIdInfo clone() {
        UploadIdInfo uploadIdInfo = null;
        try{
            // Shallow copy, so chunkList and mergeName still refer to the same objects as the
            // original.
            uploadIdInfo = (UploadIdInfo)super.clone();
        }catch(CloneNotSupportedException e) {
            // Not reachable, because the class implements Cloneable.
            throw new AssertionError();
        }
        return uploadIdInfo;
    }
}
