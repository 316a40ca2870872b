// Stand-in for the analytics library's tracker (its obfuscated name is kept, since the app calls
// it): hits are written to the log with android.util.Log instead of being sent.
package com.google.b.a.a;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class p
{
    private static p tracker;

    /** The app's one tracker. */
    public static p a(Context context)
    {
        if (tracker == null)
            tracker = new p();
        return tracker;
    }

    /** Sends a hit: here it is logged under the tag "Analytics". */
    public void a(Map<String, String> hit)
    {
        Log.i("Analytics", hit.toString());
    }
}
