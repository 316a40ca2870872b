// Part of the stand-in for the in-app billing helper and store (see BillingHelper).
package com.valdelia.billing.util;

import android.os.Handler;

/**
 * Queries the inventory (meant for a worker thread), then posts the end of the async operation
 * and the listener call on the given handler.
 */
public final class QueryInventoryTask implements Runnable
{
    private final BillingHelper helper;
    private final Handler handler;
    private final QueryInventoryListener listener;

    public QueryInventoryTask(BillingHelper helper, Handler handler, QueryInventoryListener listener)
    {
        this.helper = helper;
        this.handler = handler;
        this.listener = listener;
    }

    public void run()
    {
        BillingResult result = new BillingResult(0, "Inventory refresh successful.");
        Inventory inventory = this.helper.queryInventory();
        this.handler.post(() -> {
            this.helper.flagEndAsync();
            this.listener.onQueryInventoryFinished(result, inventory);
        });
    }
}
