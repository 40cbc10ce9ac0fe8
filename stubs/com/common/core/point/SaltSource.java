package com.common.core.point;

/**
 * Stand-in (point service SDK): gives the salt that signs the stored inventory.
 */
public interface SaltSource {
	byte[] getSalt();
}
