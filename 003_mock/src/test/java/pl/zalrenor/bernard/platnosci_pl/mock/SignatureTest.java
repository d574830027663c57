/*
 * Signature is checked against fixed MD5 hex digests for both the plain join of its arguments and
 * the eight-value check-status form. A check-status signature holds only while every value and
 * key2 match what was signed. Changing the amount or the key, or passing a null signature, makes
 * it invalid.
 */
package pl.zalrenor.bernard.platnosci_pl.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SignatureTest {

	@Test
	public void signatureIsLowercaseMd5OfJoinedValues() {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", Signature.create("a", "b", "c"));
		assertEquals("25d55ad283aa400af464c76d713c07ad", Signature.createCheckStatusResponseSignature("1", "2", "3", "4", "5", "6", "7", "8"));
	}

	@Test
	public void checkStatusSignatureHoldsOnlyForSameValuesAndKey2() {
		// md5 of pos_id, session_id, order_id, status, amount, desc, ts and key2, in that order
		String sig = "baaeb509a6c10a932b51bfba415e81be";
		assertTrue(Signature.isValidCheckStatusResponseSignature(sig, "1234", "abc123", "42", "99", "1500", "Order 42", "1700000000000", "key2secret"));
		assertFalse(Signature.isValidCheckStatusResponseSignature(sig, "1234", "abc123", "42", "99", "1501", "Order 42", "1700000000000", "key2secret"));
		assertFalse(Signature.isValidCheckStatusResponseSignature(sig, "1234", "abc123", "42", "99", "1500", "Order 42", "1700000000000", "other"));
		// A null signature gives false rather than an exception.
		assertFalse(Signature.isValidCheckStatusResponseSignature(null, "1234", "abc123", "42", "99", "1500", "Order 42", "1700000000000", "key2secret"));
	}
}
