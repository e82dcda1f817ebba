/*
 * Numbers each kind of toy request from 1 to 11, so a result can carry its request's tag as a
 * plain int.
 */
package com.callalin.core.requestpostman.constants;

/**
 * Tags a result with the request that produced it, so one listener can tell results apart.
 */
public enum NXToyRequestTag {
    Login(1),
    ShowAccountMenu(2),
    ShowCommunity(3),
    InAppWebView(4),
    CloseWeb(5),
    GetPolicyList(6),
    SetPushPolicy(7),
    BillingRequestProduct(8),
    BillingPayment(9),
    BillingRestore(10),
    BillingFinish(11);

    /**
     * No constant holds 0, the requestTag a fresh NXToyResult starts with.
     */
    private final int value;

    NXToyRequestTag(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
