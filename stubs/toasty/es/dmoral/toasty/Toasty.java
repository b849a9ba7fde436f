/*
 * Stand-in for the Toasty library (es.dmoral.toasty, published only on jitpack, which no registry
 * here serves). It carries only the custom(...) overload and the constant the app calls, and shows
 * a plain Toast: no icon and no tint.
 */
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public final class Toasty {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;

    private Toasty() {
    }

    public static Toast custom(Context context, CharSequence message, int iconRes, int tintColorRes,
                               int duration, boolean withIcon, boolean shouldTint) {
        return Toast.makeText(context, message, duration);
    }
}
