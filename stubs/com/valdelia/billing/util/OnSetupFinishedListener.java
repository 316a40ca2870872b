// Part of the stand-in for the in-app billing helper and store (see BillingHelper).
package com.valdelia.billing.util;

public interface OnSetupFinishedListener
{
    void onSetupFinished(BillingResult result);
}
