/*
 * Stand-in for IabException of the in-app billing helper: a failed store call, with its result.
 */
package jp.co.moregames.InAppBilling.utils;

public class IabException extends Exception {
    private final IabResult result;

    IabException(IabResult result) {
        super(result.toString());
        this.result = result;
    }

    IabResult getResult() {
        return result;
    }
}
