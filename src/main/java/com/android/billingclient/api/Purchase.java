package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase as the billing service reports it: c is its JSON. */
public final class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }
}
