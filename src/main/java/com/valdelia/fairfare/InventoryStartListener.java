/*
 * Once billing setup reports back, starts an inventory query on the shared
 * MainActivity.billingHelper whose results go to the activity's inventoryListener.
 */
package com.valdelia.fairfare;

import android.os.Handler;

import com.valdelia.billing.util.BillingHelper;
import com.valdelia.billing.util.BillingResult;
import com.valdelia.billing.util.OnSetupFinishedListener;
import com.valdelia.billing.util.QueryInventoryTask;

final class InventoryStartListener implements OnSetupFinishedListener
{
    final MainActivity activity;

    InventoryStartListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSetupFinished(BillingResult result)
    {
        // the setup result is not checked before querying the inventory
        result.isSuccess();

        BillingHelper helper = MainActivity.billingHelper;
        // new Handler() binds to the calling thread's Looper; QueryInventoryTask receives it
        // alongside the listener.
        Handler handler = new Handler();
        // Both helper calls run before the thread starts, each given a label naming the operation.
        helper.checkSetupDone("queryInventory");
        helper.flagStartAsync("refresh inventory");
        // the inventory is queried on a background thread
        new Thread(new QueryInventoryTask(helper, handler, this.activity.inventoryListener)).start();
    }
}
