/*
 * Generic carrier that bundles a launcher, its result data, a result type and a state into one
 * object.
 */
package com.bravotor.util.launcher;

/**
 * 用一个类封装结果数据，无论是什么状态数据获取结果结果
 */
public class ResultDateWrapper<O> {
    public ResultLauncher launcher;
    public O resultData;//结果数据可能是字符串路径,byte[],
    public ResultLauncherType resultType;
    /**
     * The START default never survives construction, because the only constructor always assigns
     * resultState from its argument.
     */
    public ResultLauncherState resultState=ResultLauncherState.START;

    public ResultDateWrapper(ResultLauncher launcher,O resultData,ResultLauncherType resultType,ResultLauncherState resultState){
        this.launcher=launcher;
        this.resultData=resultData;
        this.resultType=resultType;
        this.resultState=resultState;
    }
}
