/*
 * Checks that an engine start-up that failed on a missing keystore is tried again by the next
 * SOF_GetInstance. It also checks that the CRL from Fixture.crl() leaves the REVOKED serial valid.
 */
package org.zaldatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.zaldatec.Fixture.base64;

import java.io.File;

import org.junit.Test;
import org.zaldatec.SOF.Exception.SOR_IOException;

/**
 * Setting the engine up from its settings.
 */
public class SetUpTest {

	@Test
	public void failedSetUpIsTriedAgainAndAnEmptyCrlRevokesNothing() throws Exception {
		Fixture.settings("soft", "soft");
		File keystore = new File("d:/ezca/server.jks");
		File moved = new File("d:/ezca/server.moved");
		// The keystore is moved away only for the first call and moved back before the second
		// call, which must then succeed.
		assertTrue(keystore.renameTo(moved));
		assertThrows(SOR_IOException.class, () -> SOF_SecurityEngineDeal.SOF_GetInstance(null));
		assertTrue(moved.renameTo(keystore));
		Fixture.crl();
		SOF_SecurityEngineDeal sof = SOF_SecurityEngineDeal.SOF_GetInstance(null);
		String cert = base64(Fixture.serverCert);
		assertTrue(sof.SOF_VerifySignedData(cert, "data", sof.SOF_SignData("data")));
		// The certificate was issued with the REVOKED serial, yet it validates as 1 under this
		// CRL.
		assertEquals(1, sof.SOF_ValidateCert(base64(Fixture.issue("CN=Listed", Fixture.keyPair().getPublic(),
				Fixture.REVOKED, 10))));
	}
}
