/*
 * Holds one app that can receive a share: its icon and label for display, the package and class
 * names that address its component, and a separate package used to look up its application label.
 */
package com.valdelia.fairfare;

import android.graphics.drawable.Drawable;

final class ShareTarget
{
    public final Drawable icon;
    public final String label;
    public final String packageName;
    public final String className;
    public final String applicationPackage;
    final MainActivity activity;

    public ShareTarget(MainActivity activity, String label, Drawable icon, String packageName, String className, String applicationPackage)
    {
        this.activity = activity;
        this.label = label;
        this.icon = icon;
        this.packageName = packageName;
        this.className = className;
        this.applicationPackage = applicationPackage;
    }

    /**
     * Returning the label lets an ArrayAdapter of ShareTarget items show the app name as row text.
     */
    public final String toString()
    {
        return this.label;
    }
}
