/*
 * Click handler for a dialog's close button; it hands MainActivity.tracker a value built from
 * three fixed strings, ignores dialog and which, and does nothing else.
 */
package com.valdelia.fairfare;

import android.content.DialogInterface;

import com.google.b.a.a.au;

final class CloseClickListener implements DialogInterface.OnClickListener
{
    final MainActivity activity;

    CloseClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        MainActivity.tracker.a(au.a("ui_action", "button_press", "close").a());
    }
}
