/*
 * Unsupported-operation error carrying the missing Feature; its message is "Missing " followed by
 * the feature's string form, or "null".
 */
package clientapi;

import feature.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final Feature feature;

    public MissingFeatureException(Feature feature) {
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(this.feature));
    }
}
