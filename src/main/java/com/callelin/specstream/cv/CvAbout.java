/*
 * Reuses the inherited about view and hides three of its link rows by view id, leaving the rest of
 * the about content visible. MainActivity registers this class as the about view.
 */
package com.callelin.specstream.cv;

import android.annotation.SuppressLint;
import android.view.View;

import com.callelin.specstream.R;

import ui.BaseCv;

@SuppressLint("ViewConstructor")
public class CvAbout extends BaseCv {
    public CvAbout() {
        findViewById(R.id.appbase_ll_gp_page).setVisibility(View.GONE);
        findViewById(R.id.appbase_ll_youtube_channel).setVisibility(View.GONE);
        findViewById(R.id.appbase_ll_github).setVisibility(View.GONE);
    }
}
