/*
 * Reruns the inherited CardTest cases against the PWDMachine signing device.
 */
package org.zaldatec;

import org.junit.BeforeClass;

/**
 * CardTest's jobs with SigningDeviceID=PWDMachine.
 */
public class PwdMachineTest extends CardTest {

	@BeforeClass
	public static void setUp() throws Exception {
		setUp("PWDMachine");
	}
}
