/*
 * Billing setup callback held by SupportActivity; it takes the setup result and returns without
 * changing any state, whether setup succeeded or failed.
 */
package com.valdelia.fairfare;

import com.valdelia.billing.util.BillingResult;
import com.valdelia.billing.util.OnSetupFinishedListener;

final class IabSetupListener implements OnSetupFinishedListener
{
    final SupportActivity activity;

    IabSetupListener(SupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSetupFinished(BillingResult result)
    {
        // the setup result is read but not acted on
        result.isSuccess();
    }
}
