/*
 * Ends a purchase flow in SupportActivity: a failure shows an error and stops, otherwise
 * purchaseCompleted runs and the fairfare_pro SKU turns on MainActivity.premium.
 */
package com.valdelia.fairfare;

import android.widget.Toast;

import com.valdelia.billing.util.BillingResult;
import com.valdelia.billing.util.OnPurchaseFinishedListener;
import com.valdelia.billing.util.Purchase;

final class PurchaseFinishedListener implements OnPurchaseFinishedListener
{
    final SupportActivity activity;

    PurchaseFinishedListener(SupportActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onPurchaseFinished(BillingResult result, Purchase purchase)
    {
        if (result.isFailure()){
            this.activity.showError("Error purchasing: " + result);
            return;
        }
        SupportActivity.purchaseCompleted();
        // Any other successful SKU stops after purchaseCompleted, with no toast and no return to
        // the previous screen.
        if (purchase.sku.equals("fairfare_pro"))
        {
            Toast.makeText(this.activity, "Thank you for upgrading to premium!", Toast.LENGTH_LONG).show();
            MainActivity.premium = true;
            // onBackPressed leaves the support screen once premium is set.
            this.activity.onBackPressed();
        }
    }
}
