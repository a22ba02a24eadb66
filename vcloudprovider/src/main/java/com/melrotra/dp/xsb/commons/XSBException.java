/*
 * Unchecked exception that the provider throws in place of the SDK's checked exceptions; it keeps
 * the message and the cause it is given.
 */
package com.melrotra.dp.xsb.commons;

/**
 * Exception of the XSB components.
 */
public class XSBException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public XSBException(String message, Throwable cause) {
		super(message, cause);
	}
}
