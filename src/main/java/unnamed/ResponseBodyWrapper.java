/*
 * Describes a body's length and media type from a request's Content-Length header and a given
 * type. One constructor takes a response whose body is a SettingsRequest, the other the request
 * itself, setting kind to 0 or 1. Both getters return the same fields for any kind.
 */
package unnamed;

public final class ResponseBodyWrapper extends BodyBase
{
    public final byte kind;
    public final Long contentLength;
    public final BodyMediaType contentType;
    public final Object tag;

    public ResponseBodyWrapper(ResponseWrapper response, BodyMediaType contentType, Object tag) {
        this.kind = 0;
        this.tag = tag;
        String value = ((SettingsRequest) response.body).headers.header("Content-Length");
        // A missing header yields null; a non-numeric value makes Long.parseLong throw
        // NumberFormatException.
        Long contentLenInMS = (value != null) ? Long.valueOf(Long.parseLong(value)) : null;
        this.contentLength = contentLenInMS;
        // A null type falls back to BodyMediaTypes.DEFAULT.
        BodyMediaType mediaType = (contentType == null) ? BodyMediaTypes.DEFAULT : contentType;
        this.contentType = mediaType;
    }

    @Override
    public Long getContentLength() {
        switch (this.kind) {
            case 0:
            default:
                return this.contentLength;
        }
    }

    @Override
    public BodyMediaType getContentType() {
        switch (this.kind) {
            case 0:
            default:
                return this.contentType;
        }
    }

    public ResponseBodyWrapper(final SettingsRequest request, final BodyMediaType contentType, final Object tag) {
        this.kind = 1;
        this.tag = tag;
        final String value = request.headers.header("Content-Length");
        Long contentLenInMS = null;
        if (value != null) {
            final long longValue = Long.parseLong(value);
            contentLenInMS = longValue;
        }
        this.contentLength = contentLenInMS;

        BodyMediaType mediaType = (contentType == null) ? BodyMediaTypes.DEFAULT : contentType;
        this.contentType = mediaType;
    }
}
