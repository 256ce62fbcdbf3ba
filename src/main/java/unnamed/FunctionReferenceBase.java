/*
 * Base for callable references to functions that adds an arity to the name, signature, owner and
 * receiver it inherits. Two references are equal when name, signature, receiver and owner all
 * match. hashCode combines owner, name and signature, so equal references get equal hashes. On
 * first use, toString records the reflected form in reflected; when that form is this object, it
 * reports that Kotlin reflection is not available.
 */
package unnamed;

public abstract class FunctionReferenceBase extends CallableReference implements FunctionArity, ReflectiveFunction, FunctionMarker {
	public final byte arity;

	@Override
	public final boolean equals(Object obj) {
		ReflectiveFunction target = this;
		if (obj == this) return true;
		if (obj instanceof FunctionReferenceBase) {
			CallableReference other = (FunctionReferenceBase)obj;
			if (this.name.equals(other.name) && this.signature.equals(other.signature)
					&& Conditions.equal(this.receiver, other.receiver) && this.getOwner().equals(other.getOwner())) {
				return true;
			}
		} else if (obj instanceof FunctionReferenceBase) {
			ReflectiveFunction reflected = this.reflected;
			if (reflected == null) {
				this.compute();
				this.reflected = this;
			} else {
				target = reflected;
			}
			return obj.equals(target);
		}
		return false;
	}

	@Override
	public final int getArity() {
		return this.arity;
	}

	@Override
	public final int hashCode() {
		this.getOwner();
		// The owner's hash times 31 goes with the name into StringFormatter.addHash, and the
		// signature hash is added to that result. The receiver is left out, which still keeps
		// equal objects hashing alike.
		int result = this.getOwner().hashCode() * 31;
		int withName = StringFormatter.addHash(this.name, result, 31);
		return this.signature.hashCode() + withName;
	}

	public FunctionReferenceBase(int arity, Class<?> owner, String name, String signature, int flags) {
		this(arity, Lock.NO_RECEIVER, owner, name, signature, flags);
	}

	public FunctionReferenceBase(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
		// Only the lowest bit of flags reaches the superclass, as a boolean: flags 3 passes true
		// and flags 2 passes false.
		super(receiver, owner, name, signature, (flags & 0b1) == 1);
		// Arity is stored as a byte, so getArity returns the same value only for arities from -128
		// to 127.
		this.arity = (byte)arity;
	}

	@Override
	public final String toString() {
		ReflectiveFunction reflected = this.reflected;
		if (reflected == null) {
			this.compute();
			this.reflected = this;
			reflected = this;
		}

		if (reflected == this) {
			String name = this.name;
			// "<init>" is the JVM name for constructors, so constructor references get their own
			// message.
			if ("<init>".equals(name)) {
				return "constructor (Kotlin reflection is not available)";
			} else {
				return StringFormatter.concat("function ", name, " (Kotlin reflection is not available)");
			}
		} else return reflected.toString();
	}
}
