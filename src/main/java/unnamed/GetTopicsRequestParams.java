/*
 * Immutable value holding one flag; equality, hashing and the string form all depend on that flag
 * alone.
 */
package unnamed;

public final class GetTopicsRequestParams {

    public final boolean shouldRecordObservation;

    public GetTopicsRequestParams(boolean shouldRecordObservation) {
        this.shouldRecordObservation = shouldRecordObservation;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal when they are the same object or have the same flag, so two
        // separately created instances with true are equal.
        if (this != obj) {
            if (obj instanceof GetTopicsRequestParams) {
                if (this.shouldRecordObservation == ((GetTopicsRequestParams) obj).shouldRecordObservation) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // True gives 1231 + 1169068184 = 1169069415, and false gives 1169069421, so equal
        // instances always hash alike.
        return Boolean.hashCode(this.shouldRecordObservation) + 1169068184;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GetTopicsRequest: adsSdkName=");
        // This SDK name is a fixed string and not a field, so every instance prints the same name.
        sb.append("com.google.android.gms.ads");
        sb.append(", shouldRecordObservation=");
        sb.append(this.shouldRecordObservation);
        return sb.toString();
    }
}
