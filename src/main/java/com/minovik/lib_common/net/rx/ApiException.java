/*
 * Unchecked, so it passes through Rx operators without being declared; the code travels alongside
 * the message.
 */
package com.minovik.lib_common.net.rx;

/**
 * A failed response: the server's errorMessage as the message and its errorCode (or one of the
 * client codes of ErrorCode) as messageCode.
 */
public class ApiException extends RuntimeException {
    public String messageCode;

    public ApiException(String message, String messageCode) {
        super(message);
        this.messageCode = messageCode;
    }
}
