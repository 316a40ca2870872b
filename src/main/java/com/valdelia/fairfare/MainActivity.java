/*
 * Runs the main screen. Passengers are added through a dialog into one PassengerList that the
 * chart also reads. The split dialog turns that list's shares into text, and sendShareIntent sends
 * the text to a stored default app or through a chooser. Static fields hold state that other
 * classes reach without a reference, such as the tracker and the premium flag, so onCreate must
 * run before they are used.
 */
package com.valdelia.fairfare;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.b.a.a.p;
import com.valdelia.billing.util.BillingHelper;
import com.valdelia.billing.util.QueryInventoryListener;

import java.util.List;

public class MainActivity extends Activity
{
    static Context context;
    static p tracker;
    static double currentFare;
    /**
     * Decides whether the split dialog offers Upgrade; the inventory listener overwrites it.
     */
    static boolean premium;
    static BillingHelper billingHelper;

    final PassengerList passengers = new PassengerList();
    /**
     * On a failed query, premium keeps whatever value it had; only a successful answer replaces it
     * with whether fairfare_pro is owned.
     */
    final QueryInventoryListener inventoryListener = (result, inventory) -> {
        if (result.isSuccess())
            premium = inventory.hasPurchase("fairfare_pro");
    };
    EditText nameInput;
    EditText fareInput;
    View hintView;
    FareChart chart;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = this;
        // p.a returns one shared instance, so every screen logs through the same tracker.
        tracker = p.a(this);
        setContentView(R.layout.main);
        this.hintView = findViewById(R.id.hintView);
        this.chart = findViewById(R.id.chart);
        // The chart reads this same list, so passengers added later appear in it without copying.
        this.chart.passengers = this.passengers;
        billingHelper = new BillingHelper(this);
        // The helper calls the listener straight from startSetup, so the listener runs before
        // onCreate returns.
        billingHelper.startSetup(new InventoryStartListener(this));
    }

    void addPassenger(String name, double fare)
    {
        this.passengers.add(name, fare);
    }

    /** "Add passenger": asks for the name and the fare on the meter. */
    public void showAddDialog(View view)
    {
        // Inflated without a parent, because the dialog takes the view as its content.
        View form = getLayoutInflater().inflate(R.layout.passenger_dialog, null);
        this.nameInput = form.findViewById(R.id.nameInput);
        this.fareInput = form.findViewById(R.id.fareInput);
        // Add gets no listener here. A dialog's buttons exist only after it is shown, so the show
        // listener, which is handed the dialog, is where Add's handling is attached.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("Add passenger").setView(form)
                .setPositiveButton("Add", null).setNegativeButton("Cancel", new NoOpClickListener(this)).create();
        dialog.setOnShowListener(new DialogShowListener(this, dialog));
        dialog.show();
    }

    /** "Split": shows each passenger's share. */
    public void showSplitDialog(View view)
    {
        // Each line reads like "Ann: 10.00", with two decimals in the default locale; the same
        // text is shown and handed to Share.
        double[] shares = this.passengers.shares();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < shares.length; i++)
            text.append(String.format("%s: %.2f\n", this.passengers.get(i).name, shares[i]));
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("Fair split").setMessage(text)
                .setPositiveButton("Share", new ShareClickListener(this, text.toString()))
                .setNegativeButton("Close", new CloseClickListener(this));
        if (!premium)
            builder.setNeutralButton("Upgrade", new UpgradeClickListener(this));
        builder.show();
    }

    /** Sends to the stored default app when it is to be used, else lets the user choose one. */
    void sendShareIntent(Intent intent)
    {
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        // The stored default is used only when the flag is on and both the package and class names
        // are present; otherwise the chooser is shown.
        boolean useDefault = preferences.getBoolean("useDefaultSendApplication", false);
        String packageName = preferences.getString("defaultSendApplicationPackageContext", null);
        String className = preferences.getString("defaultSendApplicationPackageClassName", null);
        if (useDefault && packageName != null && className != null)
        {
            // An explicit component sends the intent straight to that app without asking, and the
            // main screen then closes.
            intent.setClassName(packageName, className);
            startActivity(intent);
            finish();
            return;
        }
        PackageManager packageManager = getPackageManager();
        // Every activity that can handle the intent becomes one row of the chooser, carrying its
        // label, icon, package and class name.
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        ShareTarget[] targets = new ShareTarget[activities.size()];
        for (int i = 0; i < targets.length; i++)
        {
            ActivityInfo info = activities.get(i).activityInfo;
            targets[i] = new ShareTarget(this, activities.get(i).loadLabel(packageManager).toString(), activities.get(i).loadIcon(packageManager),
                    info.packageName, info.name, info.applicationInfo.packageName);
        }
        CheckBox always = new CheckBox(this);
        always.setText("Always use this app");
        // The checkbox starts from the stored flag; its listener writes the flag back to the same
        // preferences, which is how the next call can skip the chooser.
        always.setChecked(useDefault);
        always.setOnCheckedChangeListener(new DefaultSendCheckListener(this, preferences));
        new AlertDialog.Builder(this).setTitle("Share with").setView(always)
                .setAdapter(new ShareTargetAdapter(this, this, targets, targets), new AppChooserClickListener(this, preferences, targets, intent))
                .show();
    }
}
