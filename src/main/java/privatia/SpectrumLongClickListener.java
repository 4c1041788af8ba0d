/*
 * A long press on the spectrogram acts as back, stopping capture; returning true marks the press
 * as handled.
 */
package privatia;

import android.view.View;

public final class SpectrumLongClickListener implements View.OnLongClickListener {
    public final SpectrumScreen screen;

    public SpectrumLongClickListener(SpectrumScreen spectrumScreen) {
        this.screen = spectrumScreen;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.screen.onBack();
        return true;
    }
}
