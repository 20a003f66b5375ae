/*
 * Unchecked error thrown by the decoders for a bad type tag, length marker or length, and for JSON
 * put failures.
 */
package com.brarotra.fantasyland.server;

public class DecoderException extends RuntimeException
{
    private static final long serialVersionUID = -1292967927729977138L;

    public DecoderException(String message)
    {
        super(message);
    }
}
