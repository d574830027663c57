/*
 * A check-status reply from a test resource is read through each unmarshal form: URL string,
 * stream and reader. Each time, its fields and its signature under KEY2 are checked. Other tests
 * cover error replies, declared encodings, closing of the URL connection, and refusal of malformed
 * XML and external entities.
 */
package pl.zalrenor.bernard.platnosci_pl.mock.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.junit.Assume.assumeTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.lang.management.ManagementFactory;
import java.lang.management.OperatingSystemMXBean;
import java.net.URL;
import java.nio.file.Files;

import javax.xml.bind.JAXBException;

import org.junit.Test;

import com.sun.management.UnixOperatingSystemMXBean;

import pl.zalrenor.bernard.platnosci_pl.mock.Signature;

public class ResponseUnmarshallerTest {

	private static final String KEY2 = "key2secret";
	/**
	 * The reply must be on the test classpath; getResource returns null otherwise, and every test
	 * using it would fail.
	 */
	private static final URL REPLY = ResponseUnmarshallerTest.class.getResource("/check-status.xml");

	@Test
	public void replyIsReadFromUrlStreamAndReaderAndPassesSignatureCheck() throws Exception {
		// Here the unmarshaller opens the URL itself; the stream and reader below are opened by
		// the test and closed in finally.
		assertSignedTransaction(ResponseUnmarshaller.unmarshal(REPLY.toString()));
		InputStream stream = REPLY.openStream();
		try {
			assertSignedTransaction(ResponseUnmarshaller.unmarshal(stream));
		} finally {
			stream.close();
		}
		InputStreamReader reader = new InputStreamReader(REPLY.openStream(), "UTF-8");
		try {
			Response.Trans trans = ResponseUnmarshaller.unmarshal(reader).getTrans();
			// The signature recomputed from the parsed fields matches the one sent in the reply.
			assertEquals(trans.getSig(), Signature.createCheckStatusResponseSignature(trans, KEY2));
			// After the amount is changed, the check fails, so validity is computed from the
			// object's current fields.
			trans.setAmount("1501");
			assertFalse(Signature.isValidCheckStatusResponseSignature(trans, KEY2));
		} finally {
			reader.close();
		}
	}

	private static void assertSignedTransaction(Response response) {
		assertEquals("OK", response.getStatus());
		assertNull(response.getError());
		Response.Trans trans = response.getTrans();
		assertEquals("1234", trans.getPosId());
		assertEquals("abc123", trans.getSessionId());
		assertEquals("42", trans.getOrderId());
		assertEquals("t", trans.getPayType());
		assertEquals("2026-12-01 10:00:00", trans.getCreate());
		assertTrue(Signature.isValidCheckStatusResponseSignature(trans, KEY2));
	}

	@Test
	public void urlConnectionIsClosedAfterReading() throws Exception {
		OperatingSystemMXBean system = ManagementFactory.getOperatingSystemMXBean();
		// The test is skipped on JVMs that cannot report open file descriptors.
		assumeTrue(system instanceof UnixOperatingSystemMXBean);
		// One call runs before measuring, so one-time loading does not count as a leak.
		ResponseUnmarshaller.unmarshal(REPLY.toString());
		long openFiles = ((UnixOperatingSystemMXBean) system).getOpenFileDescriptorCount();
		for (int i = 0; i < 10; i++) {
			ResponseUnmarshaller.unmarshal(REPLY.toString());
		}
		// An unchanged count after ten more reads means each read released its connection.
		assertEquals(openFiles, ((UnixOperatingSystemMXBean) system).getOpenFileDescriptorCount());
	}

	@Test
	public void errorReplyIsRead() throws Exception {
		Response response = ResponseUnmarshaller.unmarshal(new StringReader(
				"<response><status>ERROR</status><error><nr>103</nr><message>bad signature</message></error></response>"));
		assertEquals("ERROR", response.getStatus());
		// An error reply has no trans element, so getTrans() returns null.
		assertNull(response.getTrans());
		assertEquals("103", response.getError().getNr());
		assertEquals("bad signature", response.getError().getMessage());
	}

	@Test
	public void streamIsDecodedWithTheDeclaredEncoding() throws Exception {
		String xml = "<response><status>ERROR</status><error><nr>103</nr><message>Błędny podpis</message></error></response>";
		// Without a declaration, the bytes are decoded as UTF-8.
		assertEquals("Błędny podpis", ResponseUnmarshaller.unmarshal(new ByteArrayInputStream(xml.getBytes("UTF-8")))
				.getError().getMessage());
		// With this declaration and ISO-8859-2 bytes, the Polish letters come out right only if
		// the declared encoding is honoured.
		xml = "<?xml version=\"1.0\" encoding=\"ISO-8859-2\"?>" + xml;
		assertEquals("Błędny podpis", ResponseUnmarshaller.unmarshal(new ByteArrayInputStream(xml.getBytes("ISO-8859-2")))
				.getError().getMessage());
	}

	@Test
	public void malformedXmlAndExternalEntitiesAreRefused() throws Exception {
		assertRefused("<response><status>OK</response>");
		File secret = File.createTempFile("secret", ".txt");
		secret.deleteOnExit();
		Files.write(secret.toPath(), "secret".getBytes("UTF-8"));
		// The external entity points at a real local file, and a JAXBException is required, so
		// reading the file's contents into status does not pass.
		assertRefused("<?xml version=\"1.0\"?><!DOCTYPE response [<!ENTITY xxe SYSTEM \"" + secret.toURI()
				+ "\">]><response><status>&xxe;</status></response>");
	}

	/**
	 * Only a JAXBException passes; any other exception propagates and fails the test.
	 */
	private static void assertRefused(String xml) throws Exception {
		try {
			ResponseUnmarshaller.unmarshal(new StringReader(xml));
			fail("read: " + xml);
		} catch (JAXBException expected) {
		}
	}
}
