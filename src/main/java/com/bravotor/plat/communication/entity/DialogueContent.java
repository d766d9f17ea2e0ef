/*
 * A single-field holder with no accessors; callers read and write content directly.
 */
package com.bravotor.plat.communication.entity;

public class DialogueContent {

    //LLM返回的内容
    public String content ;
}
