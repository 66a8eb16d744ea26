/*
 * Measures response times for server addresses in order, reports each result through the
 * constructor's callback, and stops at the first one under 80 ms. getServersPings runs the loop
 * and calls getServerPing, which parses the text from Network.ping as a number and turns any
 * failure into Double.MAX_VALUE.
 */
package com.eltevel.core.ping;

import com.obsavo.operators.callbacks.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class PingHelper {
    private final ResponseCallback<String> pingProgress;

    public PingHelper(ResponseCallback<String> pingProgress) {
        this.pingProgress = pingProgress;
    }

    public Map<String, Double> getServersPings(String... addresses) {
        Map<String, Double> responses = new HashMap<>();
        for (int i = 0; i < addresses.length; ++i) {
            try {
                Double responseTime = getServerPing(addresses[i]);
                responses.put(addresses[i], responseTime);

                pingProgress.onResponse(addresses[i] + ":\n" + responseTime + " ms");
                Thread.sleep(1000);

                // Example: times a=120 and b=50 give a map of a and b only, and later addresses
                // are never pinged. MAX_VALUE never passes this test.
                if (responseTime < 80) {
                    return responses;
                }
            } catch (Exception e) {
                // Reached if the callback or sleep throws, and this overwrites a time already
                // stored for the address.
                responses.put(addresses[i], Double.MAX_VALUE);
            }
        }
        return responses;
    }

    public Double getServerPing(String address) {
        Double res;
        try {
            String response = Network.ping(address);
            res = Double.parseDouble(response);
        } catch (Exception e) {
            res = Double.MAX_VALUE;
        }
        return res;
    }
}
