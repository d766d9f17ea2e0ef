/*
 * Collects OkHttp logging lines per thread and writes each HTTP exchange as a single debug log
 * entry. The log method clears the calling thread's buffer when a POST request line arrives. Lines
 * that look like a JSON object or array first have their backslash escapes decoded and are then
 * indented. When the end-of-response line arrives, the buffer is flushed to LogUtil and cleared.
 * Each thread has its own builder, so exchanges logged on different threads do not mix.
 */
package com.bravotor.plat.communication.http.interceptor;

import com.bravotor.util.log.LogUtil;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {
    public final StringBuilder logBuffer = new StringBuilder();
    /**
     * Each thread gets its own empty builder on its first get, so concurrent calls to log never
     * share a buffer.
     */
    private final ThreadLocal<StringBuilder> threadBuffer = new ThreadLocal<StringBuilder>() {
        @Override
        protected StringBuilder initialValue() {
            return new StringBuilder();
        }
    };

    @Override
    public void log(String message) {
        StringBuilder buffer = threadBuffer.get();
        // Only a line starting with "--> POST" clears leftovers; any other request line is
        // appended to what the thread's buffer already holds, which is empty after a completed
        // exchange.
        if (message.startsWith("--> POST")) {
            buffer.setLength(0);
        }
        // JSON is detected by the first and last character only: "{"a":1}" is formatted, while a
        // body split across lines or wrapped in other text is logged as is.
        if ((message.startsWith("{") && message.endsWith("}"))
                || (message.startsWith("[") && message.endsWith("]"))) {
            // Decoding runs before formatting so that the indented output shows readable
            // characters rather than escape sequences.
            message = decodeUnicode(message);
            message = formatJson(message);
        }

        buffer.append(message).append("\n");

        // The end marker flushes the whole exchange as one entry, then clears the buffer for this
        // thread's next exchange.
        if (message.startsWith("<-- END HTTP")) {
            LogUtil.d(LogUtil.getHttpHandlerTag(),buffer.toString());
            buffer.setLength(0);
        }
    }

    private String decodeUnicode(String message) {
        char aChar;
        int len = message.length();
        StringBuffer outBuffer = new StringBuffer(len);
        for (int x = 0; x < len;) {
            aChar = message.charAt(x++);
            if (aChar == '\\') {
                aChar = message.charAt(x++);
                if (aChar == 'u') {
                    // Read the xxxx
                    int value = 0;
                    for (int i = 0; i < 4; i++) {
                        aChar = message.charAt(x++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (value << 4) + aChar - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + aChar - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 'A';
                                break;
                            default:
                                throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                        }
                    }
                    outBuffer.append((char) value);
                } else {
                    if (aChar == 't') {
                        aChar = '\t';
                    } else if (aChar == 'r') {
                        aChar = '\r';
                    } else if (aChar == 'n') {
                        aChar = '\n';
                    } else if (aChar == 'f') {
                        aChar = '\f';
                    }
                    outBuffer.append(aChar);
                }
            } else {
                outBuffer.append(aChar);
            }
        }
        return outBuffer.toString();
    }

    // Indents with tabs: line break after opening brackets and commas (unless escaped), before closing brackets
    private String formatJson(String json) {
        if (json == null || "".equals(json)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // last holds the previous character so that a comma preceded by a backslash gets no line
        // break.
        char last = '\0';
        int indent = 0;
        for (int x = 0; x < json.length(); x++) {
            char current = json.charAt(x);
            // Quotes are not tracked, so brackets and commas inside string values also break
            // lines. Example: {"a":[1,2]} becomes {, then a line with one tab and "a":[, then
            // lines with two tabs holding 1, and 2, then a line with one tab and ], then }.
            switch (current) {
                case '{':
                case '[':
                    builder.append(current);
                    builder.append('\n');
                    indent++;
                    for (int i = 0; i < indent; i++) {
                        builder.append('\t');
                    }
                    break;
                case '}':
                case ']':
                    builder.append('\n');
                    // Unbalanced input can drive indent below zero; the tab loop then appends
                    // nothing.
                    indent--;
                    for (int i = 0; i < indent; i++) {
                        builder.append('\t');
                    }
                    builder.append(current);
                    break;
                case ',':
                    builder.append(current);
                    if (last != '\\') {
                        builder.append('\n');
                        for (int i = 0; i < indent; i++) {
                            builder.append('\t');
                        }
                    }
                    break;
                default:
                    builder.append(current);
                    break;
            }
            last = current;
        }
        return builder.toString();
    }
}
