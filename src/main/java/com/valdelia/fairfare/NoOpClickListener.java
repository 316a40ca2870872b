/*
 * Click listener with an empty onClick, for dialog buttons that need a handler but no action of
 * their own.
 */
package com.valdelia.fairfare;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener
{
    final MainActivity activity;

    NoOpClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
