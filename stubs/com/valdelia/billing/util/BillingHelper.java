// Stand-in for the in-app billing helper and the store behind it: no store is reached. It answers
// unpaid: nothing is owned and every purchase is declined. Only test code flips "paid".
package com.valdelia.billing.util;

import android.app.Activity;
import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class BillingHelper
{
    /** Whether the store accepts payment; only tests set it. */
    private static boolean paid;
    /** The SKUs bought from the store. */
    private static final Set<String> owned = new CopyOnWriteArraySet<>();

    private boolean setupDone;
    private String asyncOperation;

    public BillingHelper(Context context)
    {
    }

    public void startSetup(OnSetupFinishedListener listener)
    {
        this.setupDone = true;
        listener.onSetupFinished(new BillingResult(0, "Setup successful."));
    }

    public void checkSetupDone(String operation)
    {
        if (!this.setupDone)
            throw new IllegalStateException("Billing is not set up: " + operation);
    }

    public synchronized void flagStartAsync(String operation)
    {
        if (this.asyncOperation != null)
            throw new IllegalStateException(this.asyncOperation + " is in progress: " + operation);
        this.asyncOperation = operation;
    }

    public synchronized void flagEndAsync()
    {
        this.asyncOperation = null;
    }

    public Inventory queryInventory()
    {
        checkSetupDone("queryInventory");
        return new Inventory(owned);
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnPurchaseFinishedListener listener)
    {
        checkSetupDone("launchPurchaseFlow");
        flagStartAsync("launchPurchaseFlow");
        flagEndAsync();
        if (!paid)
        {
            listener.onPurchaseFinished(new BillingResult(1, "Payment declined by the store"), null);
            return;
        }
        owned.add(sku);
        listener.onPurchaseFinished(new BillingResult(0, "Success"), new Purchase(sku));
    }
}
