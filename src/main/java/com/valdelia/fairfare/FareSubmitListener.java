/*
 * Installed by DialogShowListener on the dialog's positive button, this validates the fare and
 * keeps the dialog open on bad input. The text must be non-empty, parse as a double and, if
 * passengers exist, be at least the last passenger's getValue(0); each failure shows a long toast.
 * Only a valid fare adds the passenger, hides the hint, refreshes the chart and dismisses the
 * dialog.
 */
package com.valdelia.fairfare;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

final class FareSubmitListener implements View.OnClickListener
{
    final DialogShowListener owner;
    private final AlertDialog dialog;

    FareSubmitListener(DialogShowListener owner, AlertDialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }

    public final void onClick(View view)
    {
        // valid stays false unless the fare passes all checks. Only a valid fare adds the passenger.
        boolean valid = false;
        if (this.owner.activity.fareInput.getText().toString().length() == 0)
        {
            Toast.makeText(MainActivity.context, "Please enter a valid value - current fare cannot be empty", Toast.LENGTH_LONG).show();
        }
        else
        {
            try
            {
                MainActivity.currentFare = Double.parseDouble(this.owner.activity.fareInput.getText().toString());
                // Equal fares pass: with a last fare of 12.5, entering 12.5 is accepted and 12 is
                // rejected.
                if ((this.owner.activity.passengers.getCount() > 0) && (MainActivity.currentFare < this.owner.activity.passengers.get(this.owner.activity.passengers.getCount() - 1).getValue(0)))
                {
                    Toast.makeText(MainActivity.context, "Please enter a valid value - current fare must be more than previous fare", Toast.LENGTH_LONG).show();
                }
                else
                {
                    valid = true;
                }
            }
            catch (NumberFormatException e)
            {
                Toast.makeText(MainActivity.context, "Please enter a valid value - current fare must be a number", Toast.LENGTH_LONG).show();
            }
        }
        if (this.owner.activity.nameInput.getText().toString().length() == 0)
        {
                // The default name uses the count before adding, so with two passengers it becomes
                // Passenger #3; it is filled in even when the fare check failed.
                this.owner.activity.nameInput.setText("Passenger #" + (1 + this.owner.activity.passengers.getCount()));
        }
        if (valid)
        {
            this.owner.activity.addPassenger(this.owner.activity.nameInput.getText().toString(), MainActivity.currentFare);
            this.owner.activity.hintView.setVisibility(View.GONE);
            this.owner.activity.chart.refresh();
            this.dialog.dismiss();
        }
    }
}
