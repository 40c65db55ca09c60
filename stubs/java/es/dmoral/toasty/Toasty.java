// Stand-in for Toasty's es.dmoral.toasty.Toasty (library not served): the info toast, a plain toast with the info
// kind's coloured rounded background and an optional leading mark as the "icon".
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {
    private static final int INFO_COLOR = Color.parseColor("#3F51B5");

    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        String icon = withIcon ? "ⓘ" : null;
        Toast toast = Toast.makeText(context, message, duration);
        TextView view = new TextView(context);
        view.setText(icon == null ? message : icon + "  " + message);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        view.setPadding((int) (24 * density), (int) (12 * density), (int) (24 * density), (int) (12 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(INFO_COLOR);
        background.setCornerRadius(24 * density);
        view.setBackground(background);
        toast.setView(view);
        return toast;
    }
}
