/*
 * Builds a form for one settings object. Each public constructor passes a title, label ids and the
 * current string values to the private one, which adds a label and an edit field per value, in
 * that order. The fields vector keeps that order. On back, the texts are read by index and written
 * back to the same object, chosen by its runtime type, and then all settings are stored.
 */
package privatia;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import appbase.BaseScreen;

import com.callelin.specstream.R;

import common.AudioSettings;
import common.FftSettings;

import display.DisplaySettings;

import java.util.Vector;

import prefs.BaseSettings;

/** Edits one settings group, a labelled field per value; going back keeps and saves the values. */
public final class SettingsGroupScreen extends BaseScreen {
    /**
     * Holds the AudioSettings, FftSettings or DisplaySettings being edited; onBack tests its type
     * to decide where the values go.
     */
    public final Object group;
    public final Vector<EditText> fields = new Vector<>();

    public SettingsGroupScreen(AudioSettings s) {
        this(s, R.string.settings_audio, new int[] {R.string.sample_rate, R.string.gain_db}, s.sampleRate, s.gainDb);
    }

    public SettingsGroupScreen(FftSettings s) {
        this(s, R.string.settings_fft, new int[] {R.string.fft_buf_size}, s.getValue());
    }

    public SettingsGroupScreen(DisplaySettings s) {
        // The five display values are cast to String, so each field must hold a String or null.
        this(s, R.string.settings_display, new int[] {R.string.time_window_ms, R.string.freq_min, R.string.freq_max, R.string.freq_grid_step, R.string.time_grid_step},
            (String) s.timeWinMillis, (String) s.freqMin, (String) s.freqMax, (String) s.freqGridStep, (String) s.timeGridStep);
    }

    private SettingsGroupScreen(Object group, int title, int[] labels, String... values) {
        this.group = group;
        setTitle(title);
        LinearLayout content = findViewById(R.id.appbase_ll_content);
        // Values are read by label index, so there must be at least as many values as labels; any
        // extra values are ignored.
        for (int n = 0; n < labels.length; n++) {
            TextView label = new TextView(getContext());
            label.setText(labels[n]);
            content.addView(label);
            EditText field = new EditText(getContext());
            field.setText(values[n]);
            content.addView(field);
            this.fields.add(field);
        }
    }

    @Override
    public final boolean onBack() {
        String[] v = new String[this.fields.size()];
        for (int n = 0; n < v.length; n++) {
            v[n] = this.fields.get(n).getText().toString();
        }
        // Indexes follow the constructor's label order. For example, for DisplaySettings v[2] is
        // the freq_max field.
        if (this.group instanceof AudioSettings) {
            ((AudioSettings) this.group).sampleRate = v[0];
            ((AudioSettings) this.group).gainDb = v[1];
        } else if (this.group instanceof FftSettings) {
            ((FftSettings) this.group).setValue(v[0]);
        } else {
            // Any group that is neither audio nor FFT is taken to be DisplaySettings.
            DisplaySettings d = (DisplaySettings) this.group;
            d.timeWinMillis = v[0];
            d.setFreqMin(v[1]);
            d.setFreqMax(v[2]);
            d.freqGridStep = v[3];
            d.timeGridStep = v[4];
        }
        // Saves through BaseSettings before the screen is left.
        BaseSettings.store();
        return super.onBack();
    }
}
