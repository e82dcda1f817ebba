/*
 * Lists the crypto modes a toy request's body and response can use, each tied to a fixed number
 * that getValue returns.
 */
package com.callalin.core.requestpostman.constants;

/**
 * How a toy request body is encrypted, or its response decrypted. Same numbers as NXPCryptoType.
 */
public enum NXToyCryptoType {
    NONE(0),
    COMMON(1),
    PRIVATE(2),
    NXCOMSIGNUP(3);

    private final int value;

    NXToyCryptoType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
