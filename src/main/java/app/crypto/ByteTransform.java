/*
 * Contract that turns a byte array into another under an int mode and may throw
 * GeneralSecurityException.
 */
package app.crypto;

import java.security.GeneralSecurityException;

public interface ByteTransform {
	byte[] transform(int mode, byte[] input) throws GeneralSecurityException;
}
