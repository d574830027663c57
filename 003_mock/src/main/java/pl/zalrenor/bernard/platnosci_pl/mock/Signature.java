/*
 * Builds and checks MD5 signatures for transaction status replies. Values are joined as text in a
 * fixed order and hashed to lowercase hex. The check-status helpers take the fields one by one or
 * from a Response.Trans, and feed them to create in this order: POS id, session, order, status,
 * amount, description, timestamp, key2. They then compare the result with the given signature.
 */
package pl.zalrenor.bernard.platnosci_pl.mock;

import org.apache.commons.codec.digest.DigestUtils;

import pl.zalrenor.bernard.platnosci_pl.mock.rest.Response;

public class Signature {
	
	public static String create(Object... values) {
		StringBuilder phrase = new StringBuilder();
		for (Object value : values) {
			// Values are joined with no separator, so "12","3" and "1","23" both give the phrase
			// "123". A null value is appended as the text "null".
			phrase.append(value);
		}
		return DigestUtils.md5Hex(phrase.toString());
	}
	
	public static boolean isValidCheckStatusResponseSignature(String signature, String POSId, String sessionId, String orderId, String status, String amount, String desc, String timestamp, String key2) {
		// The call is made on the computed hash, so a null signature gives false rather than an
		// exception.
		return createCheckStatusResponseSignature(POSId, sessionId, orderId, status, amount, desc, timestamp, key2).equals(signature);
	}
	
	public static boolean isValidCheckStatusResponseSignature(Response.Trans transaction, String key2) {
		return isValidCheckStatusResponseSignature(transaction.getSig(), transaction.getPosId(), transaction.getSessionId(), transaction.getOrderId(), transaction.getStatus(), transaction.getAmount(), transaction.getDesc(), transaction.getTs(), key2);
	}
	
	public static String createCheckStatusResponseSignature(String POSId, String sessionId, String orderId, String status, String amount, String desc, String timestamp, String key2) {
		return create(POSId, sessionId, orderId, status, amount, desc, timestamp, key2);
	}

	public static String createCheckStatusResponseSignature(Response.Trans transaction, String key2) {
		return createCheckStatusResponseSignature(transaction.getPosId(), transaction.getSessionId(), transaction.getOrderId(), transaction.getStatus(), transaction.getAmount(), transaction.getDesc(), transaction.getTs(), key2);
	}
	
}
