/*
 * Runs a radio option's choice 250 ms after a click leaves its button checked.
 */
package app.popup;

import android.view.View;
import android.widget.RadioButton;

import app.action.IndexedAction;

public final class RadioOptionListener implements View.OnClickListener {

	public final ChooserPopup popup;
	public final RadioButton radio;
	public final PopupOption option;

	public RadioOptionListener(ChooserPopup popup, RadioButton radio, PopupOption option) {
		this.popup = popup;
		this.radio = radio;
		this.option = option;
	}

	@Override
	public final void onClick(View view) {
		// A click that leaves the button unchecked schedules nothing; the delayed action is posted
		// to the button's own message queue.
		if (this.radio.isChecked()) {
			this.radio.postDelayed(new IndexedAction(1, popup, option), 250L);
		}
	}
}
