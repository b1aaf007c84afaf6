/*
 * Stand-in for Adjust's event (com.adjust.sdk.AdjustEvent): an event token with its revenue.
 */
package com.adjust.sdk;

public class AdjustEvent {
    private final String eventToken;
    private double revenue;
    private String currency;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    @Override
    public String toString() {
        return "token=" + eventToken + " revenue=" + revenue + " " + currency;
    }
}
