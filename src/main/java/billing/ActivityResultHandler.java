package billing;

import androidx.activity.result.ActivityResult;

/** Receives an activity result. */
public interface ActivityResultHandler {
    void onResult(ActivityResult result);
}
