/*
 * Bolt request that reads NXToySessionManager's current credential once, when it is built (a
 * borrowed credential while one is set), and uses no encryption either way.
 */
package com.callalin.core.requestpostman.request;

import com.callalin.core.requestpostman.constants.NXToyCryptoType;
import com.callalin.core.session.NXToySessionManager;

/**
 * A Bolt request through the gateway: sent for the current user (or nobody), with a plain body
 * and response.
 */
public class NXToyGWBoltRequest extends NXToyBoltRequest {
    public NXToyGWBoltRequest() {
        super(NXToySessionManager.getInstance().getAuthRequestCredential(),
                NXToyCryptoType.NONE,
                NXToyCryptoType.NONE);
    }
}
