/*
 * Sells the fairfare_pro upgrade. onCreate sets up a billing helper of its own, and the upgrade
 * button launches the purchase with request code 1. The outcome goes to the purchase listener.
 * showError shows a message in a dialog whose single OK button only closes it.
 */
package com.valdelia.fairfare;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.google.b.a.a.au;
import com.valdelia.billing.util.BillingHelper;

/** The upgrade screen: buys "fairfare_pro". */
public class SupportActivity extends Activity
{
    private BillingHelper billingHelper;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.support);
        this.billingHelper = new BillingHelper(this);
        this.billingHelper.startSetup(new IabSetupListener(this));
    }

    public void upgrade(View view)
    {
        this.billingHelper.launchPurchaseFlow(this, "fairfare_pro", 1, new PurchaseFinishedListener(this));
    }

    void showError(String message)
    {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton("OK", null).show();
    }

    static void purchaseCompleted()
    {
        // Logs an event hit with category "purchase", action "completed" and label "fairfare_pro".
        // MainActivity.onCreate must already have set the static tracker.
        MainActivity.tracker.a(au.a("purchase", "completed", "fairfare_pro").a());
    }
}
