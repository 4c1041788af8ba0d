package billing;

import androidx.activity.result.b_2;

/** Receives an activity result. */
public interface ActivityResultHandler {
    void onResult(b_2 result);
}
