/*
 * Immutable pair of an expected type descriptor and a response object, with value equality and
 * hashing over both fields.
 */
package unnamed;

public final class HttpResponseContainer {
    public final TypeDescriptor expectedType;
    public final Object response;

    public HttpResponseContainer(TypeDescriptor expectedType, Object response) {
        // Calling getClass on a null argument throws a NullPointerException, so both fields are
        // non-null once construction succeeds.
        expectedType.getClass();
        response.getClass();
        this.expectedType = expectedType;
        this.response = response;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HttpResponseContainer)) {
            return false;
        }
        HttpResponseContainer httpResponseContainer = (HttpResponseContainer) obj;
        return Preconditions.areEqual(this.expectedType, httpResponseContainer.expectedType) && Preconditions.areEqual(this.response, httpResponseContainer.response);
    }

    public final int hashCode() {
        // The fields are known to be non-null, so hashCode is called on them directly. The result
        // is expectedType * 31 + response, built from the same two fields equals compares.
        return this.response.hashCode() + (this.expectedType.hashCode() * 31);
    }

    public final String toString() {
        return "HttpResponseContainer(expectedType=" + this.expectedType + ", response=" + this.response + ')';
    }
}
