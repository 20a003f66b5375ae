/*
 * Plain mutable holder for two int values, both starting at 0.
 */
package com.brarotra.fantasyland.configs;

public class IntPair
{
    public int first;
    public int second;
}
