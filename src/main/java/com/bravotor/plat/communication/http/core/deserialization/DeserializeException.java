/*
 * Checked exception for parse failures; its four constructors mirror those of Exception, so a
 * message, a cause, both or neither can be given.
 */
package com.bravotor.plat.communication.http.core.deserialization;

public class DeserializeException extends Exception {


    private static final long serialVersionUID = 9219149484003769334L;

    public DeserializeException() {
        super();
    }

    public DeserializeException(String message, Throwable cause) {
        super(message, cause);
    }

    public DeserializeException(String message) {
        super(message);
    }

    public DeserializeException(Throwable cause) {
        super(cause);
    }


}
