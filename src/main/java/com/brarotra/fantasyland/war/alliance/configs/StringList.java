/*
 * Wraps a string array as given, which is null when BuffConfig finds no entries.
 */
package com.brarotra.fantasyland.war.alliance.configs;

class StringList
{
    private String[] values;

    public StringList(String[] vals)
    {
        values = vals;
    }
}
