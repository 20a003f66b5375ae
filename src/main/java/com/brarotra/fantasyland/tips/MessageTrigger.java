/*
 * A trigger that fires on a message with code 11003 carrying an HttpRequest whose path equals the
 * expected key and whose "a" parameter equals the expected value. It keeps no state and may fire
 * repeatedly.
 */
package com.brarotra.fantasyland.tips;

import android.os.Message;

import com.brarotra.framework.network.HttpRequest;

public class MessageTrigger implements TipTrigger {

    private final String expectedKey;
    private final String expectedValue;

    public MessageTrigger(String key, String value) {
        expectedKey = key;
        expectedValue = value;
    }

    /**
     * Null-aware equality: two nulls match, but null against a non-null does not; for example, a
     * null expected value matches only a request whose "a" parameter is null.
     */
    private boolean matches(String param, String expectedParam) {
        return (param == null && expectedParam == null) || (param != null && param.equals(expectedParam));
    }

    @Override
    public void start() {
    }

    @Override
    public void update(long elapsedMillis) {
    }

    @Override
    public boolean matches(Message msg) {
        switch (msg.what) {
            case 11003:
                HttpRequest httpRequest = (HttpRequest) msg.obj;
                // A message with code 11003 but no request attached falls through to false.
                if (httpRequest != null) {
                    String key = httpRequest.getPath();
                    String value = httpRequest.getParam("a");
                    return matches(key, expectedKey) && matches(value, expectedValue);
                }
        }
        return false;
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean canRepeat() {
        return true;
    }

    @Override
    public boolean isBlocking() {
        return false;
    }

}
