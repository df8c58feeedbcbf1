// Stand-in for Anko (not served by any registry), under the name the code calls: starts an activity
// with extras.
package org.jetbrains.anko.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Pair;

public final class a {

    /** Starts the activity with each pair as an extra (Integer, Long, String, Boolean and other plain values). */
    public static void c(Context context, Class<? extends Activity> activity, Pair<String, ?>[] params) {
        Intent intent = new Intent(context, activity);
        for (Pair<String, ?> pair : params) {
            Object value = pair.getSecond();
            if (value instanceof Parcelable) {
                intent.putExtra(pair.getFirst(), (Parcelable) value);
            } else {
                intent.putExtra(pair.getFirst(), (Serializable) value);
            }
        }
        context.startActivity(intent);
    }
}
