/*
 * Runs parseP7 in a separate JVM with MySecurityManager installed and checks the combined output.
 * It runs once under a policy that grants everything and once under the default policy.
 */
package org.zaldatec;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * parseP7 run under MySecurityManager in a JVM of its own.
 */
public class MySecurityManagerTest {

	/**
	 * Builds java [security manager] [options] -cp [test class path] org.zaldatec.parseP7 with the
	 * JDK running the test. Options come before the class name, so they must be JVM options.
	 * Stderr is merged so exception traces land in the returned text.
	 */
	static String run(String... options) throws Exception {
		List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("java.home")
				+ File.separator + "bin" + File.separator + "java",
				"-Djava.security.manager=org.zaldatec.MySecurityManager"));
		command.addAll(Arrays.asList(options));
		command.addAll(Arrays.asList("-cp", System.getProperty("java.class.path"), "org.zaldatec.parseP7"));
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		// The stream is read to its end before waitFor, so the child can't block on a full pipe.
		String out = new String(process.getInputStream().readAllBytes(), "UTF-8");
		process.waitFor();
		return out;
	}

	@Test
	public void eachCheckIsPrintedThenThePolicyDecides() throws Exception {
		String insert = "perm=(\"java.security.SecurityPermission\" \"insertProvider\")";
		Fixture.write("all.policy", "grant { permission java.security.AllPermission; };");
		// The double equals makes all.policy the only policy in force. Its relative path resolves
		// against the working directory, which the child inherits from the test.
		String out = run("-Djava.security.policy==all.policy");
		assertTrue(out, out.contains(insert) && out.contains("aaaa"));
		assertFalse(out, out.contains("AccessControlException"));
		// With no policy option, the default policy denies reading the java.system.class.loader
		// property, and parseP7 stops before printing aaaa.
		out = run();
		String read = "(\"java.util.PropertyPermission\" \"java.system.class.loader\" \"read\")";
		assertTrue(out, out.contains("perm=" + read) && out.contains("access denied " + read));
		assertFalse(out, out.contains("aaaa"));
	}
}
