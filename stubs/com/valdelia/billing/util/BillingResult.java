// Part of the stand-in for the in-app billing helper and store (see BillingHelper).
package com.valdelia.billing.util;

/** The outcome of a billing operation: response 0 is success. */
public final class BillingResult
{
    private final int response;
    private final String message;

    BillingResult(int response, String message)
    {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess()
    {
        return this.response == 0;
    }

    public boolean isFailure()
    {
        return !isSuccess();
    }

    public String toString()
    {
        return this.message + " (response " + this.response + ")";
    }
}
