package cntv.sdk.player.tracker.bigdata;

import java.util.Map;

/**
 * The parameters of one big-data event, in put order; BigdataParams with chainable puts of this
 * type and the map the event senders take.
 */
public class BigdataEventParams extends BigdataParams {

    public static BigdataEventParams create() {
        return new BigdataEventParams();
    }

    @Override
    public BigdataEventParams put(String key, int value) {
        super.put(key, value);
        return this;
    }

    @Override
    public BigdataEventParams put(String key, long value) {
        super.put(key, value);
        return this;
    }

    @Override
    public BigdataEventParams put(String key, String value) {
        super.put(key, value);
        return this;
    }

    public Map<String, String> toMap() {
        return getParams();
    }
}
