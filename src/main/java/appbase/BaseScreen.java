package appbase;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelin.specstream.R;

import java.util.Vector;

/** A screen: the shared title bar over appbase_ll_content. stack holds the shown screens, the last on top. */
public class BaseScreen extends LinearLayout {
    public static final Vector stack = new Vector();

    public BaseScreen() {
        super(AppBase.getActivity());
        setOrientation(VERTICAL);
        AppBase.inflater.inflate(R.layout.appbase_screen, this);
    }

    public final void setTitle(int resId) {
        ((TextView) findViewById(R.id.appbase_tv_title)).setText(resId);
    }

    public final void setTitleIcon(int resId) {
        ImageView icon = findViewById(R.id.appbase_iv_title_icon);
        icon.setImageResource(resId);
        icon.setVisibility(View.VISIBLE);
    }

    public void show() {
        stack.remove(this);
        stack.add(this);
        AppBase.activity.setContentView(this);
    }

    /** Goes back to the screen before; false when there is none. */
    public boolean onBack() {
        stack.remove(this);
        if (stack.isEmpty()) {
            return false;
        }
        AppBase.activity.setContentView((View) stack.lastElement());
        return true;
    }
}
