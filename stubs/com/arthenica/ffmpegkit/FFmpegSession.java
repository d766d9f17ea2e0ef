// Stand-in for FFmpegKit (retired, not served here): one run of a command.
package com.arthenica.ffmpegkit;

public class FFmpegSession {
    private volatile SessionState state = SessionState.CREATED;
    private volatile ReturnCode returnCode;

    FFmpegSession() {
    }

    public SessionState getState() {
        return state;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    void start() {
        state = SessionState.RUNNING;
    }

    void finish(int code) {
        returnCode = new ReturnCode(code);
        state = SessionState.COMPLETED;
    }
}
