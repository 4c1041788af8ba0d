/*
 * Shows an optional message with a cancel button; any handled click closes the popup and then
 * calls the subclass's onPopupDismissed.
 */
package app.popup;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.callelin.specstream.R;

import app.ui.AppUi;

public abstract class InfoPopup extends PopupView {

    public InfoPopup(String text) {
        inflater.inflate(R.layout.appbase_popup_info, this);
        TextView textViewMessage = findViewById(R.id.appbase_tv_message);
        ImageButton cancelButton = findViewById(R.id.appbase_btn_cancel);

        // A null text hides the message view entirely.
        if (text == null) {
            textViewMessage.setVisibility(View.GONE);
        } else {
            textViewMessage.setVisibility(View.VISIBLE);
            textViewMessage.setText(text);
        }

        cancelButton.setOnClickListener(this.outsideClickListener);
    }

    @Override
    public final void onPopupClick(View view) {
        // The dismissal hook runs only after hidePopup has returned.
        AppUi.hidePopup(this);
        onPopupDismissed();
    }
}
