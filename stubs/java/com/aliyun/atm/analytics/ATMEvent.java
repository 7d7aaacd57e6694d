/* Stand-in for the Aliyun ATM analytics SDK: events and page views are recorded to the log; nothing is sent. */
package com.aliyun.atm.analytics;

import java.util.Map;

public class ATMEvent {
    private String eventCode;
    private Map<String, String> eventArgs;

    public String getEventCode() {
        return eventCode;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public Map<String, String> getEventArgs() {
        return eventArgs;
    }

    public void setEventArgs(Map<String, String> eventArgs) {
        this.eventArgs = eventArgs;
    }

    @Override
    public String toString() {
        return "ATMEvent{" + eventCode + ", " + eventArgs + "}";
    }
}
