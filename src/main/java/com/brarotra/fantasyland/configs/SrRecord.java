/*
 * A flat record of one stage rule: a start id, an end id and a value, read from a triple in the
 * "sr" array.
 */
package com.brarotra.fantasyland.configs;

public class SrRecord
{
    public int startId;

    public int endId;

    public int value;
}
