/*
 * Prints every permission check to standard output, then lets SecurityManager decide.
 */
package org.zaldatec;

import java.security.Permission;

public class MySecurityManager extends SecurityManager {

	@Override
	public void checkPermission(Permission perm) {
		System.out.println("perm="+perm);
		super.checkPermission(perm);
	}
	
}
