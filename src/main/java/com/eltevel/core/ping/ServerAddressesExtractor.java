/*
 * Adapts a ServerResponse to Extractor by returning its serverAddressList field itself, so changes
 * to the result reach the response.
 */
package com.eltevel.core.ping;

import com.eltevel.core.models.response.ServerResponse;
import com.obsavo.operators.extractors.Extractor;

import java.util.List;

public class ServerAddressesExtractor implements Extractor<ServerResponse, List<ServerResponse.ServerAddress>> {
    @Override
    public List<ServerResponse.ServerAddress> from(ServerResponse serverResponse) {
        return serverResponse.serverAddressList;
    }
}
