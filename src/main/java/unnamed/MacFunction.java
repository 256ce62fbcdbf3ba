/*
 * Computes a byte array from data and aad and may throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface MacFunction {
	byte[] compute(byte[] data, byte[] aad) throws GeneralSecurityException;
}
