/*
 * Two-argument function that copies one header name/value pair into the request's header builder,
 * optionally dropping Content-Length.
 */
package unnamed;

public final class HeaderFilter implements PairFunction {
  public final boolean skipContentLength;
  public final RequestData request;

  public HeaderFilter(boolean skipContentLength, RequestData request) {
    this.skipContentLength = skipContentLength;
    this.request = request;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    final String name = (String) first;
    final String value = (String) second;
    name.getClass();
    value.getClass();
    // The match is exact and case-sensitive: with skipContentLength true, "Content-Length" is
    // dropped but "content-length" is still added. Name and value are checked before the add.
    if (!this.skipContentLength || !name.equals("Content-Length")) {
      final HeaderBuilder builder = (HeaderBuilder) this.request.headers;
      builder.getClass();
      HeaderChecks.checkName(name);
      HeaderChecks.checkValue(value, name);
      HeaderChecks.add(builder, name, value);
    }
    return UnitValue.INSTANCE;
  }
}
