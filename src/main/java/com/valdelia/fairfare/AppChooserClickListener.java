/*
 * Handles a pick in the share-app chooser dialog. The chosen ShareTarget's label, package name and
 * class name are saved to the preferences, a short toast names the app, and the share intent is
 * sent straight to that component before the activity finishes. The which index from the dialog
 * selects the entry in shareTargets, so the array must be in the same order as the list the dialog
 * shows.
 */
package com.valdelia.fairfare;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.google.b.a.a.au;
import com.google.b.a.a.p;

final class AppChooserClickListener implements DialogInterface.OnClickListener {
    private final ShareTarget[] shareTargets;
    private final Intent intent;
    final MainActivity activity;
    private final SharedPreferences preferences;

    AppChooserClickListener(MainActivity activity, SharedPreferences preferences, ShareTarget[] shareTargets, Intent intent)
    {
        this.activity = activity;
        this.preferences = preferences;
        this.shareTargets = shareTargets;
        this.intent = intent;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        // remember the chosen app as the default send target
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("defaultSendApplicationName", this.shareTargets[which].label);
        editor.putString("defaultSendApplicationPackageContext", this.shareTargets[which].packageName);
        editor.putString("defaultSendApplicationPackageClassName", this.shareTargets[which].className);
        // commit writes synchronously, so the saved default is stored before this activity
        // finishes below.
        editor.commit();
        dialog.dismiss();
        PackageManager packageManager = MainActivity.context.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try
        {
            // applicationPackage is used here rather than packageName, so the toast label comes
            // from a separate field than the one the intent is addressed to.
            applicationInfo = packageManager.getApplicationInfo(this.shareTargets[which].applicationPackage, 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // an unknown package falls back to the placeholder label below
        }
        String label = (String)(applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "???");
        Toast.makeText(MainActivity.context, "Chosen app is " + label, Toast.LENGTH_SHORT).show();
        p.a(MainActivity.context).a(au.a("ui_action", "shared_app", label).a());
        // setClassName makes the intent explicit, so it goes to the stored component with no
        // system chooser.
        this.intent.setClassName(this.shareTargets[which].packageName, this.shareTargets[which].className);
        this.activity.startActivity(this.intent);
        // finish runs right after startActivity, so MainActivity closes once the share is handed
        // off.
        this.activity.finish();
    }
}
