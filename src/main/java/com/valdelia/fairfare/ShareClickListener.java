/*
 * Share button handler that builds a plain-text ACTION_SEND intent from the text given at
 * construction and passes it to MainActivity.sendShareIntent; MainActivity.tracker gets a value
 * built from the button name first.
 */
package com.valdelia.fairfare;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.b.a.a.au;

final class ShareClickListener implements DialogInterface.OnClickListener
{
    private final String shareText;
    final MainActivity activity;

    ShareClickListener(MainActivity activity, String shareText)
    {
        this.activity = activity;
        this.shareText = shareText;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        MainActivity.tracker.a(au.a("ui_action", "button_press", "share").a());
        String text = this.shareText;
        // the free version appends a link to the app's store page
        if (!MainActivity.premium)
            text = text + "\nCheck out \"" + this.activity.getResources().getString(R.string.app_name) + "\" - https://play.google.com/store/apps/details?id=" + this.activity.getApplicationContext().getPackageName();

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // text/plain is the type that apps match when they declare they accept shared text.
        intent.setType("text/plain");
        this.activity.sendShareIntent(intent);
    }
}
