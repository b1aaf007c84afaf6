/*
 * Stand-in for Google Play services' Api (com.google.android.gms.common.api, not shipped here).
 * It names an API that a GoogleApiClient is built with.
 */
package com.google.android.gms.common.api;

public class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
