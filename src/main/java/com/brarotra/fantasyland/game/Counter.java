/*
 * Read and write access to a single integer count.
 */
package com.brarotra.fantasyland.game;

public interface Counter
{
    int getCount();
    void setCount(int count);
}
