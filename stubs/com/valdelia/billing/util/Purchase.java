// Part of the stand-in for the in-app billing helper and store (see BillingHelper).
package com.valdelia.billing.util;

public final class Purchase
{
    public final String sku;

    Purchase(String sku)
    {
        this.sku = sku;
    }
}
