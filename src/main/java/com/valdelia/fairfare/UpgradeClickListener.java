/*
 * Dialog button handler that opens SupportActivity for a result with request code 2, which
 * MainActivity can use to tell this return apart from others.
 */
package com.valdelia.fairfare;

import android.content.DialogInterface;
import android.content.Intent;

final class UpgradeClickListener
        implements DialogInterface.OnClickListener
{
    final MainActivity activity;

    UpgradeClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        activity.startActivityForResult(new Intent(activity, SupportActivity.class), 2);
    }
}
