/*
 * List adapter for the share-app chooser that uses the platform select_dialog_item layout and
 * draws each app's icon to the left of its label.
 */
package com.valdelia.fairfare;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class ShareTargetAdapter extends ArrayAdapter<ShareTarget>
{
    private final ShareTarget[] targets;
    final MainActivity activity;

    /**
     * items give the row text through toString, while targets give the icons at the same position,
     * so both arrays must match in order and targets must be at least as long as items.
     */
    ShareTargetAdapter(MainActivity activity, Context context, ShareTarget[] items, ShareTarget[] targets)
    {
        super(context, android.R.layout.select_dialog_item, android.R.id.text1, items);
        this.activity = activity;
        this.targets = targets;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View view = super.getView(position, convertView, parent);
        TextView textView = view.findViewById(android.R.id.text1);
        // 32dp icon with 5dp padding, converted to pixels
        int iconSize = (int)(32.0F * this.activity.getResources().getDisplayMetrics().density + 0.5F);
        // setCompoundDrawables draws using the drawable's current bounds, so setBounds must come
        // first.
        this.targets[position].icon.setBounds(0, 0, iconSize, iconSize);
        textView.setCompoundDrawables(this.targets[position].icon, null, null, null);
        textView.setCompoundDrawablePadding((int)(5.0F * this.activity.getResources().getDisplayMetrics().density + 0.5F));
        return view;
    }
}
