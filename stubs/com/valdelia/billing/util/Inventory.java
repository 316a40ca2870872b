// Part of the stand-in for the in-app billing helper and store (see BillingHelper).
package com.valdelia.billing.util;

import java.util.HashSet;
import java.util.Set;

/** The SKUs that the store says are owned. */
public final class Inventory
{
    private final Set<String> owned;

    Inventory(Set<String> owned)
    {
        this.owned = new HashSet<>(owned);
    }

    public boolean hasPurchase(String sku)
    {
        return this.owned.contains(sku);
    }
}
