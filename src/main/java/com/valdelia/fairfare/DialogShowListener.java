package com.valdelia.fairfare;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * AlertDialog.getButton returns a button only after the dialog is shown, so the positive button's
 * listener is swapped in onShow.
 */
final class DialogShowListener implements DialogInterface.OnShowListener
{
    private final AlertDialog dialog;
    final MainActivity activity;

    DialogShowListener(MainActivity activity, AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onShow(DialogInterface dialogInterface)
    {
        // replace the positive button's handler so the dialog stays open on invalid input
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new FareSubmitListener(this, this.dialog));
    }
}
