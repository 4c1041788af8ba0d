package com.google.android.gms.internal.play_billing;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.option.OptionTask;
import app.popup.ChooserPopup;
import app.popup.PopupOption;
import app.store.StringStore;

import billing.BillingHelper;

import com.callelin.appbase.R$style;
import com.callelin.specstream.R;

import java.lang.reflect.Field;
import java.util.Vector;

public abstract class j0_2 {
    /** The billing connection, made by RecordingTask action 0. */
    public static BillingHelper billingHelper;
    /** The analysis window, filled by SpectrumScreen. */
    public static float[] window;

    /** Light or dark for a theme mode; the default mode follows the system's night mode. */
    public static boolean isLightThemeMode(Activity activity, String themeMode) {
        if ("themeModeLight".equals(themeMode)) {
            return true;
        }
        if ("themeModeDark".equals(themeMode)) {
            return false;
        }
        return (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES;
    }

    /** The names of the R$style themes that are light ('l') or dark ('d'). */
    public static String[] themeNames(Activity activity, char kind) {
        Vector<String> names = new Vector<>();
        try {
            for (Field field : R$style.class.getFields()) {
                Resources.Theme theme = activity.getResources().newTheme();
                theme.applyStyle(field.getInt(null), true);
                TypedArray attrs = theme.obtainStyledAttributes(new int[] {android.R.attr.isLightTheme});
                if (attrs.hasValue(0) && attrs.getBoolean(0, false) == (kind == 'l')) {
                    names.add(field.getName());
                }
                attrs.recycle();
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return names.toArray(new String[0]);
    }

    /** The colour of a theme attribute. */
    public static int themeColor(Activity activity, int attr) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    /**
     * Makes a drop-down: its field shows the listener's current value, and a tap opens a chooser of
     * the names with the current one checked; the picked value goes to the listener.
     */
    public static void setUpDropDown(LinearLayout dropDown, final String title, final String[] values, final String[] names, final StringStore listener) {
        EditText field = dropDown.findViewById(R.id.appbase_et_drop_down);
        final String current = listener.getValue();
        for (int n = 0; n < values.length; n++) {
            if (values[n].equals(current)) {
                field.setText(names[n]);
            }
        }
        field.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Vector<PopupOption> options = new Vector<>();
                for (int n = 0; n < values.length; n++) {
                    PopupOption option = new PopupOption(names[n], new OptionTask(listener, values[n]));
                    option.checked = values[n].equals(current);
                    options.add(option);
                }
                new ChooserPopup(title, options).show();
            }
        });
    }

    /** The bytes as text: C-style escapes, and octal for other non-printable bytes. */
    public static String escapeBytes(ByteString bytes) {
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int n = 0; n < bytes.size(); n++) {
            byte b = bytes.byteAt(n);
            switch (b) {
                case 7: sb.append("\\a"); break;
                case '\b': sb.append("\\b"); break;
                case '\f': sb.append("\\f"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case 11: sb.append("\\v"); break;
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                default:
                    if (b >= 0x20 && b <= 0x7e) {
                        sb.append((char) b);
                    } else {
                        sb.append('\\').append((char) ('0' + ((b >>> 6) & 3))).append((char) ('0' + ((b >>> 3) & 7))).append((char) ('0' + (b & 7)));
                    }
            }
        }
        return sb.toString();
    }
}
