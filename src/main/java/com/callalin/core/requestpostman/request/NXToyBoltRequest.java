/*
 * Builds a Bolt server request for one user. The constructor fixes the credential and both crypto
 * types, then fills the header map from the credential, the app config, the common preferences and
 * the device locale. The user's npsn also serves as the crypto key, so the headers and the
 * encryption always refer to the same credential.
 */
package com.callalin.core.requestpostman.request;

import com.callalin.core.android.NXPApplicationConfigInterface;
import com.callalin.core.android.NXPApplicationConfigManager;
import com.callalin.core.preference.NXToyCommonPreferenceController;
import com.callalin.core.requestpostman.constants.NXToyCryptoType;
import com.callalin.core_ktx.core.networking.rpcs.NXPRequestConstraint;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A request to the Bolt (toy) server on behalf of a user. It carries the user's npsn and token and
 * the device's common headers; the body and response are encrypted as the given crypto types say.
 */
public class NXToyBoltRequest extends NXToyRequest {
    private final NXPAuthRequestCredential credential;
    private final NXToyCryptoType requestCryptoType;
    private final NXToyCryptoType responseCryptoType;

    public NXToyBoltRequest(NXPAuthRequestCredential credential,
                            NXToyCryptoType requestCryptoType,
                            NXToyCryptoType responseCryptoType) {
        super(NXPApplicationConfigInterface.ServerType.Bolt);
        // A null credential becomes an empty one, so getNpsn gives 0 and the headers below are
        // still built.
        this.credential = credential == null ? new NXPAuthRequestCredential() : credential;
        this.requestCryptoType = requestCryptoType;
        this.responseCryptoType = responseCryptoType;

        NXToyCommonPreferenceController preference = NXToyCommonPreferenceController.getInstance();
        // Insertion order is kept, so the headers reach putMessageHeader, and are stored, in the
        // order they are written here.
        Map<String, Object> headers = new LinkedHashMap<>();
        // putMessageHeader sends the number as text: guid "123" sends "123", and no user sends
        // "0".
        headers.put(NXPRequestConstraint.NPSN_HEADER_FIELD_NAME, this.credential.getNpsn());
        headers.put(NXPRequestConstraint.X_TOY_SERVICE_ID_HEADER_FIELD_NAME,
                NXPApplicationConfigManager.getInstance().getServiceId());
        headers.put(NXPRequestConstraint.ACCEPT_LANGUAGE_HEADER_FIELD_NAME, preference.getLocale());
        headers.put(NXPRequestConstraint.ACCEPT_COUNTRY_HEADER_FIELD_NAME, preference.getCountry());
        headers.put(NXPRequestConstraint.DEVICE_COUNTRY_HEADER_FIELD_NAME, Locale.getDefault().getCountry());
        headers.put(NXPRequestConstraint.UUID_HEADER_FIELD_NAME, preference.getUUID());
        headers.put(NXPRequestConstraint.UUID2_HEADER_FIELD_NAME, preference.getUuid2());
        String npToken = this.credential.getNpToken();
        // A token "abc" gives "Toy abc"; with no token, the value is "Toy " followed by nothing.
        headers.put("Authorization", "Toy " + (npToken == null ? "" : npToken));
        putMessageHeader(headers);
    }

    public NXPAuthRequestCredential getCredential() {
        return credential;
    }

    @Override
    public NXToyCryptoType getRequestCryptoType() {
        return requestCryptoType;
    }

    @Override
    public NXToyCryptoType getResponseCryptoType() {
        return responseCryptoType;
    }

    @Override
    public long getCryptoKey() {
        return credential.getNpsn();
    }
}
