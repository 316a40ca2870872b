/*
 * Drives the main and upgrade screens under Robolectric by clicking real buttons and reading
 * dialogs, toasts, started intents, preferences and logs. The helpers start the activity, add
 * passengers or open the split dialog, and idle the main looper so posted work and shown dialogs
 * are in place before asserting. Billing state lives in static fields of MainActivity and
 * BillingHelper, which outlast a single test. That is why start resets premium and the
 * paid-upgrade test restores BillingHelper's fields.
 */
package com.valdelia.fairfare;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.valdelia.billing.util.BillingHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    // starts the main screen and waits until the inventory query has answered
    private static MainActivity start() throws InterruptedException
    {
        // Set to true first, so the loop below can tell when the inventory answer has set it to
        // false.
        MainActivity.premium = true;
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Polls up to 500 times, 10 ms apart (about 5 seconds), idling the main looper so a posted
        // inventory callback can run.
        for (int i = 0; i < 500 && MainActivity.premium; i++)
        {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static AlertDialog dialog()
    {
        // Idling first lets a dialog shown by a click be processed before the latest one is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static AlertDialog add(MainActivity activity, String name, String fare)
    {
        activity.findViewById(R.id.addButton).performClick();
        AlertDialog dialog = dialog();
        // These fields are only assigned by showAddDialog, so the add button must be clicked
        // first.
        activity.nameInput.setText(name);
        activity.fareInput.setText(fare);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    private static AlertDialog split(MainActivity activity)
    {
        activity.findViewById(R.id.splitButton).performClick();
        return dialog();
    }

    @Test
    public void startsUnpaid() throws Exception
    {
        start();
        assertFalse(MainActivity.premium);
    }

    @Test
    public void addsPassengersThroughTheDialog() throws Exception
    {
        MainActivity activity = start();
        assertFalse(add(activity, "Ann", "10").isShowing());
        // An empty name is accepted and replaced by a numbered default, here "Passenger #2".
        assertFalse(add(activity, "", "16.5").isShowing());
        assertEquals("Passenger #2", activity.passengers.get(1).name);
        assertEquals(16.5, activity.passengers.get(1).getValue(0), 0);
        assertEquals(View.GONE, activity.hintView.getVisibility());
        // Draws into a 200×200 bitmap, running onDraw on the two passengers.
        activity.chart.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void refusedFareKeepsTheDialogOpen() throws Exception
    {
        MainActivity activity = start();
        add(activity, "Ann", "10");
        // An empty fare is refused with a toast and the dialog stays open; 9 is then refused for
        // being below the previous fare of 10.
        AlertDialog dialog = add(activity, "Bob", "");
        assertEquals("Please enter a valid value - current fare cannot be empty", ShadowToast.getTextOfLatestToast());
        activity.fareInput.setText("9");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("must be more than previous fare"));
        // "." is not a number, so the dialog still shows and only Ann was added.
        activity.fareInput.setText(".");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(1, activity.passengers.getCount());
    }

    @Test
    public void splitsEachStretchAmongThoseAboard()
    {
        PassengerList passengers = new PassengerList();
        passengers.add("A", 10);
        passengers.add("B", 16);
        passengers.add("C", 30);
        double[] shares = passengers.shares();
        // A pays 10/3. B adds (16 − 10)/2 = 3, giving 10/3 + 3. C adds (30 − 16)/1 = 14, giving
        // 10/3 + 17. The three shares sum to the last fare, 30.
        assertEquals(10 / 3.0, shares[0], 1e-9);
        assertEquals(10 / 3.0 + 3, shares[1], 1e-9);
        assertEquals(30, shares[0] + shares[1] + shares[2], 1e-9);
    }

    @Test
    public void sharesThroughTheChosenApp() throws Exception
    {
        MainActivity activity = start();
        add(activity, "Ann", "10");
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "org.mail";
        mail.activityInfo.name = "org.mail.Send";
        mail.activityInfo.applicationInfo = new ApplicationInfo();
        // Registers one app for plain-text sends, so the chooser has a single row at index 0.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), mail);
        split(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Picking the row sends the intent there, stores its package, finishes the screen and logs
        // a "shared_app" hit as the second Analytics entry.
        shadowOf(dialog()).clickOnItem(0);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("org.mail.Send", sent.getComponent().getClassName());
        // The message body starts with the split text, then a blank line, then the app's own line.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Ann: 10.00\n\nCheck out \"FairFare\""));
        assertEquals("org.mail", activity.getPreferences(Context.MODE_PRIVATE).getString("defaultSendApplicationPackageContext", null));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("Analytics").get(1).msg.contains("shared_app"));
    }

    @Test
    public void sharesStraightToTheDefaultAppOnceChecked() throws Exception
    {
        MainActivity activity = start();
        // Both names are stored but the flag is not, so the first call still shows the chooser.
        activity.getPreferences(Context.MODE_PRIVATE).edit().putString("defaultSendApplicationPackageContext", "org.mail")
                .putString("defaultSendApplicationPackageClassName", "org.mail.Send").commit();
        Intent intent = new Intent(Intent.ACTION_SEND);
        activity.sendShareIntent(intent);
        AlertDialog chooser = dialog();
        // The chooser's view is the checkbox; clicking it turns the flag on, so the second call
        // sends directly and shows no new dialog.
        shadowOf(chooser).getView().performClick();
        activity.sendShareIntent(intent);
        assertSame(chooser, dialog());
        assertEquals("org.mail.Send", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upgradeIsDeclinedWhileUnpaid() throws Exception
    {
        MainActivity activity = start();
        // Upgrade is offered because start left premium false, and it opens the upgrade screen
        // with request code 2.
        split(activity).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        dialog();
        ShadowActivity.IntentForResult upgrade = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2, upgrade.requestCode);
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class, upgrade.intent).setup().get();
        support.findViewById(R.id.upgradeButton).performClick();
        // With paid unset, the helper declines, and the screen reports it in a dialog starting
        // "Error purchasing: ".
        assertTrue(shadowOf(dialog()).getMessage().toString().startsWith("Error purchasing: "));
        assertFalse(MainActivity.premium);
    }

    @Test
    public void paidUpgradeMakesPremium() throws Exception
    {
        start();
        // Reflection flips the static paid field so the purchase succeeds.
        Field paid = BillingHelper.class.getDeclaredField("paid");
        paid.setAccessible(true);
        paid.set(null, true);
        SupportActivity support = Robolectric.setupActivity(SupportActivity.class);
        support.findViewById(R.id.upgradeButton).performClick();
        // Both statics are restored, since later tests in the same JVM would otherwise start with
        // the upgrade paid and owned.
        paid.set(null, false);
        Field owned = BillingHelper.class.getDeclaredField("owned");
        owned.setAccessible(true);
        ((Set<?>)owned.get(null)).clear();
        // A successful purchase sets premium and closes the upgrade screen.
        assertTrue(MainActivity.premium);
        assertTrue(support.isFinishing());
    }
}
