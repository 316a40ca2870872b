// Part of the stand-in for the in-app billing helper and store (see BillingHelper).
package com.valdelia.billing.util;

public interface QueryInventoryListener
{
    void onQueryInventoryFinished(BillingResult result, Inventory inventory);
}
