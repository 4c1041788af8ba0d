/*
 * Builds a titled popup listing PopupOption entries and runs the chosen entry's action. The first
 * option decides the layout for every entry. If it has an icon, each option becomes an inflated
 * row whose button id is set to its index. Otherwise each option becomes a radio button in a
 * single RadioGroup, and RadioOptionListener handles its clicks. Row buttons, the hidden add and
 * refresh buttons and the popup itself share outsideClickListener, and onPopupClick tells them
 * apart by parent and id.
 */
package app.popup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.callelin.specstream.R;

import java.util.Vector;

import app.ui.AppUi;

public final class ChooserPopup extends PopupView {

    /**
     * Kept as passed, not copied; onPopupClick indexes into it with the clicked view's id, so it
     * must not change while the popup is shown.
     */
    public final Vector options;

    public static final int DEFAULT_ID = 0;

    public final LinearLayout optionsLayout;
    public final ImageButton addButton;
    public final ImageButton refreshButton;

    public ChooserPopup(String title, Vector options) {
        this.options = options;
        inflater.inflate(R.layout.appbase_popup_chooser_input, this);

        TextView textViewTitle = findViewById(R.id.appbase_tv_title);
        TextView textViewMessage = findViewById(R.id.appbase_tv_message);
        optionsLayout = findViewById(R.id.appbase_ll_options);
        addButton = findViewById(R.id.appbase_btn_add);
        refreshButton = findViewById(R.id.appbase_btn_refresh);

        textViewTitle.setText(title);

        textViewMessage.setVisibility(View.GONE);

        // The layout must start empty, because each row is later found by its position among the
        // children.
        optionsLayout.removeAllViews();

        // With no options, only the title shows.
        if (options.size() != 0) {
            boolean hasSubtitle = false;
            boolean hasCheckmarks = false;
            boolean hasIcons = ((PopupOption) options.firstElement()).iconRes != 0;

            // The subtitle and checkmark flags are false here, so only the first option's icon
            // picks the branch; later options follow it whether or not they have icons.
            if (hasSubtitle | hasCheckmarks | hasIcons) {
                for (int index = 0, size = options.size(); index < size; index++) {
                    PopupOption popupOption = (PopupOption) options.elementAt(index);
                    // Inflating into optionsLayout appends the row, so getChildAt(index) finds it
                    // as long as each inflation adds exactly one child.
                    inflater.inflate(R.layout.appbase_popup_ci_opt_ic, optionsLayout);
                    View view = optionsLayout.getChildAt(index);
                    Button button = view.findViewById(R.id.appbase_btn_option);
                    // The button's resource id is replaced by the option's index, which
                    // onPopupClick reads back.
                    button.setId(index);

                    TextView textViewText = view.findViewById(R.id.appbase_tv_text);
                    // Literal text wins over a string resource; with neither, the row keeps the
                    // layout's default text.
                    if (popupOption.text != null) {
                        textViewText.setText(popupOption.text);
                    } else if (popupOption.textRes != 0) {
                        textViewText.setText(popupOption.textRes);
                    }

                    // Text after the first line break goes into a second, smaller line
                    String fullText = textViewText.getText().toString();
                    int lineBreak = fullText.indexOf('\n');
                    if (lineBreak != -1) {
                        String firstLine = fullText.substring(0, lineBreak);
                        // Skipping the newline itself means "Mic\nBuilt-in" shows "Mic" in the row
                        // plus a 15sp line "Built-in"; any later newlines stay in the second line.
                        lineBreak++;
                        String rest = fullText.substring(lineBreak);
                        textViewText.setText(firstLine);
                        TextView textViewRest = new TextView(view.getContext());
                        textViewRest.setText(rest);
                        textViewRest.setTextSize(15.0F);
                        ViewGroup parent = (ViewGroup) textViewText.getParent();
                        parent.addView(textViewRest);
                        parent.postInvalidate();
                    }

                    ImageView imageView = view.findViewById(R.id.appbase_iv_icon);
                    // Any tint already set on the option is overwritten with the text's default
                    // color, so icons match the text; a color of 0 skips tinting.
                    popupOption.tintColor = textViewText.getTextColors().getDefaultColor();

                    if (popupOption.iconRes != 0) {
                        imageView.setImageResource(popupOption.iconRes);
                        if (popupOption.tintColor != 0) {
                            imageView.setImageTintList(ColorStateList.valueOf(popupOption.tintColor));
                            imageView.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
                        }
                    }

                    button.setOnClickListener(this.outsideClickListener);
                }

            } else {
                Context context = optionsLayout.getContext();
                ViewGroup group = new RadioGroup(context);
                for (int i = 0, size = options.size(); i < size; i++) {
                    PopupOption popupOption = (PopupOption) options.elementAt(i);
                    RadioButton radioButton = new RadioButton(context);
                    if (popupOption.text != null) {
                        radioButton.setText(popupOption.text);
                    } else if (popupOption.textRes != 0) {
                        radioButton.setText(popupOption.textRes);
                    }
                    group.addView(radioButton);
                    // Checking after addView lets the group uncheck the earlier button, so if
                    // several options are checked the last one wins.
                    if (popupOption.checked) {
                        radioButton.setChecked(true);
                    }

                    radioButton.setOnClickListener(new RadioOptionListener(this, radioButton, popupOption));
                }

                optionsLayout.addView(group);
            }
        }

        // Add and refresh are hidden but still wired to the shared listener.
        addButton.setOnClickListener(outsideClickListener);
        addButton.setVisibility(View.GONE);

        refreshButton.setOnClickListener(outsideClickListener);
        refreshButton.setVisibility(View.GONE);

        setOnClickListener(outsideClickListener);
    }

    @Override
    public final void onPopupClick(View view) {
        // For a row button the parent is the row and the grandparent is optionsLayout, which marks
        // the click as an option choice.
        ViewParent viewParent = view.getParent().getParent();
        int index = view.getId();

        if (viewParent == optionsLayout) {
            // The popup is hidden before the option's action runs.
            AppUi.hidePopup(this);
            ((PopupOption) options.elementAt(index)).action.run();
        } else if (index == R.id.appbase_btn_add) {
            AppUi.hidePopup(this);
        } else if (index != R.id.appbase_btn_refresh) {
            if (index == R.id.appbase_ll_outside_popup) {
                AppUi.hidePopup(this);
            }
        }
    }

    @Override
    public final void onPopupDismissed() {
    }
}
