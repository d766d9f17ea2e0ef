/*
 * Groups the ids, question, answer and success flag of one dialogue turn as public fields.
 */
package com.bravotor.plat.communication.entity;

public class DialogueInfo {

    public String roomId ;
    public String roleId ;
    public String chatContent ;// 问题
    public String outputContent ;// 答案
    public boolean isSuccess; // 是否成功
}
