// Compile-only stand-in for the generated serializer type that the first-commit Holder constructor
// names; nothing builds one.
package unnamed;

public final class ActiveTextSerializer {
}
