// Stand-in for FFmpegKit (retired, not served here): the state of a session.
package com.arthenica.ffmpegkit;

public enum SessionState {
    CREATED, RUNNING, COMPLETED
}
