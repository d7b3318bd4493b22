// Stand-in for the maker's cross-promotion library (com.soltador.promo), which is not available
// here: a plain dialog with a line of text in place of the promoted apps.
package com.soltador.promo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class PromoDialog extends Dialog {
    private static boolean enabled;

    public PromoDialog(Context context, String market, boolean arg) {
        super(context);
        setTitle("More apps");
        TextView text = new TextView(context);
        text.setText("More apps from " + market + (enabled ? "" : " (promotions off)"));
        text.setPadding(24, 24, 24, 24);
        setContentView(text);
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }
}
