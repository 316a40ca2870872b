/*
 * Mirrors a checkbox's state into the boolean preference useDefaultSendApplication each time the
 * box is toggled, with no other effect.
 */
package com.valdelia.fairfare;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

final class DefaultSendCheckListener implements CompoundButton.OnCheckedChangeListener
{
    private final SharedPreferences preferences;
    final MainActivity activity;

    DefaultSendCheckListener(MainActivity activity, SharedPreferences preferences)
    {
        this.activity = activity;
        this.preferences = preferences;
    }

    public final void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putBoolean("useDefaultSendApplication", isChecked);
        // commit writes synchronously, so a read made right after the toggle sees the new value.
        editor.commit();
    }
}
