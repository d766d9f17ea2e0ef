/*
 * Declares a Thread subclass that adds no members and runs as a plain Thread.
 */
package com.bravotor.recorder.utils;

public class RecordThread extends Thread{
}
