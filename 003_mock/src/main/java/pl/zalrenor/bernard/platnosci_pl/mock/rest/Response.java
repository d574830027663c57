package pl.zalrenor.bernard.platnosci_pl.mock.rest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root of the check-status reply. propOrder fixes the order in which status, trans and error are
 * written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "status",
    "trans",
    "error"
})
@XmlRootElement(name = "response")
public class Response {
	
	// Only status is required. trans and error stay null when their elements are absent from the
	// reply.
	@XmlElement(required = true)
	protected String status;
	// Signature reads this transaction, so a missing trans element leaves nothing to verify.
	protected Trans trans;
	protected Error error;
	
	/**
	 * Pobiera wartość pola status.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getStatus() {
	    return status;
	}

	/**
	 * Ustawia wartość pola status.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setStatus(String value) {
	    this.status = value;
	}

	/**
	 * Pobiera wartość pola trans.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Trans }
	 *     
	 */
	public Trans getTrans() {
	    // Returns null when the reply had no trans element. Check for that before passing it to
	    // Signature, which calls its getters directly.
	    return trans;
	}

	/**
	 * Ustawia wartość pola trans.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Trans }
	 *     
	 */
	public void setTrans(Trans value) {
	    this.trans = value;
	}

	/**
	 * Pobiera wartość pola error.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Error }
	 *     
	 */
	public Error getError() {
	    // Returns null when the reply carried no error element.
	    return error;
	}

	/**
	 * Ustawia wartość pola error.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Error }
	 *     
	 */
	public void setError(Error value) {
	    this.error = value;
	}

	// Error details of a reply. Both nr and message are marked required.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
	    "nr",
	    "message"
	})
	public static class Error {

		// nr is kept as text, exactly as it appears in the reply.
		@XmlElement(required = true)
		protected String nr;
		@XmlElement(required = true)
		protected String message;

		/**
		 * Pobiera wartość pola nr.
		 * 
		 * @return
		 *     possible object is
		 *     {@link String }
		 *     
		 */
		public String getNr() {
		    return nr;
		}

		/**
		 * Ustawia wartość pola nr.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link String }
		 *     
		 */
		public void setNr(String value) {
		    this.nr = value;
		}

		/**
		 * Pobiera wartość pola message.
		 * 
		 * @return
		 *     possible object is
		 *     {@link String }
		 *     
		 */
		public String getMessage() {
		    return message;
		}

		/**
		 * Ustawia wartość pola message.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link String }
		 *     
		 */
		public void setMessage(String value) {
		    this.message = value;
		}

	}
	
	// One transaction of a check-status reply. propOrder places amount before status, but
	// Signature hashes status before amount. The two orders are independent: reordering propOrder
	// changes element order only, not the digest.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
	    "id",
	    "posId",
	    "sessionId",
	    "orderId",
	    "amount",
	    "status",
	    "payType",
	    "payGwName",
	    "desc",
	    "desc2",
	    "create",
	    "init",
	    "sent",
	    "recv",
	    "cancel",
	    "authFraud",
	    "ts",
	    "sig"
	})
	public static class Trans {

	    // A field without @XmlElement maps to an element of the same name: id, amount, status,
	    // desc, desc2, create, init, sent, recv, cancel, ts and sig.
	    protected String id;
	    // The element name is snake case while the field is camel case. Only this annotation keeps
	    // the XML name when the Java field is renamed.
	    @XmlElement(name = "pos_id")
	    protected String posId;
	    @XmlElement(name = "session_id")
	    protected String sessionId;
	    @XmlElement(name = "order_id")
	    protected String orderId;
	    // Amount is held as text because the digest covers the characters as received. Parsing and
	    // reformatting it, for example by dropping leading zeros, would make a valid sig fail to
	    // match.
	    protected String amount;
	    protected String status;
	    // payType, payGwName, desc2 and the create through authFraud fields are not part of the
	    // check-status digest. Changing them never affects signature checks.
	    @XmlElement(name = "pay_type")
	    protected String payType;
	    @XmlElement(name = "pay_gw_name")
	    protected String payGwName;
	    // desc is hashed verbatim between amount and ts, so any whitespace it carries counts
	    // toward the digest.
	    protected String desc;
	    protected String desc2;
	    protected String create;
	    protected String init;
	    protected String sent;
	    protected String recv;
	    protected String cancel;
	    @XmlElement(name = "auth_fraud")
	    protected String authFraud;
	    // ts is the last transaction value hashed, just before key2 is appended.
	    protected String ts;
	    // sig is excluded from the digest input. It is only compared with the recomputed value.
	    protected String sig;

	    /**
	     * Pobiera wartość pola id.
	     * 
	     * @return
	     *     possible object is
	     *     {@link String }
	     *     
	     */
	    public String getId() {
	        return id;
	    }

	    /**
	     * Ustawia wartość pola id.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link String }
	     *     
	     */
	    public void setId(String value) {
	        this.id = value;
	    }

	    /**
	     * Pobiera wartość pola posId.
	     * 
	     * @return
	     *     possible object is
	     *     {@link String }
	     *     
	     */
	    public String getPosId() {
	        return posId;
	    }

	    /**
	     * Ustawia wartość pola posId.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link String }
	     *     
	     */
	    public void setPosId(String value) {
	        this.posId = value;
	    }

	    /**
	     * Pobiera wartość pola sessionId.
	     * 
	     * @return
	     *     possible object is
	     *     {@link String }
	     *     
	     */
	    public String getSessionId() {
	        return sessionId;
	    }

	    /**
	     * Ustawia wartość pola sessionId.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link String }
	     *     
	     */
	    public void setSessionId(String value) {
	        this.sessionId = value;
	    }

	    /**
	     * Pobiera wartość pola orderId.
	     * 
	     * @return
	     *     possible object is
	     *     {@link String }
	     *     
	     */
	    public String getOrderId() {
	        return orderId;
	    }

	    /**
	     * Ustawia wartość pola orderId.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link String }
	     *     
	     */
	    public void setOrderId(String value) {
	        this.orderId = value;
	    }

	    /**
	     * Pobiera wartość pola amount.
	     * 
	     * @return
	     *     possible object is
	     *     {@link String }
	     *     
	     */
	    public String getAmount() {
	        return amount;
	    }

	    /**
	     * Ustawia wartość pola amount.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link String }
	     *     
	     */
	    public void setAmount(String value) {
	        this.amount = value;
	    }

	    /**
	     * Pobiera wartość pola status.
	     * 
	     * @return
	     *     possible object is
	     *     {@link String }
	     *     
	     */
	    public String getStatus() {
	        return status;
	    }

	    /**
	     * Ustawia wartość pola status.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link String }
	     *     
	     */
	    public void setStatus(String value) {
	        this.status = value;
	    }

	    /**
	     * Pobiera wartość pola payType.
	     * 
	     * @return
	     *     possible object is
	     *     {@link String }
	     *     
	     */
	    public String getPayType() {
	        return payType;
	    }

	    /**
	     * Ustawia wartość pola payType.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link String }
	     *     
	     */
	    public void setPayType(String value) {
	        this.payType = value;
	    }

	    /**
	     * Pobiera wartość pola payGwName.
	     * 
	     * @return
	     *     possible object is
	     *     {@link String }
	     *     
	     */
	    public String getPayGwName() {
	        return payGwName;
	    }

	    /**
	     * Ustawia wartość pola payGwName.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link String }
	     *     
	     */
	    public void setPayGwName(String value) {
	        this.payGwName = value;
	    }

	    /**
	     * Pobiera wartość pola desc.
	     * 
	     * @return
	     *     possible object is
	     *     {@link String }
	     *     
	     */
	    public String getDesc() {
	        return desc;
	    }

	    /**
	     * Ustawia wartość pola desc.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link String }
	     *     
	     */
	    public void setDesc(String value) {
	        this.desc = value;
	    }

	    /**
	     * Pobiera wartość pola desc2.
	     * 
	     * @return
	     *     possible object is
	     *     {@link String }
	     *     
	     */
	    public String getDesc2() {
	        return desc2;
	    }

	    /**
	     * Ustawia wartość pola desc2.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link String }
	     *     
	     */
	    public void setDesc2(String value) {
	        this.desc2 = value;
	    }

	    /**
	     * Pobiera wartość pola create.
	     * 
	     * @return
	     *     possible object is
	     *     {@link String }
	     *     
	     */
	    public String getCreate() {
	        return create;
	    }

	    /**
	     * Ustawia wartość pola create.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link String }
	     *     
	     */
	    public void setCreate(String value) {
	        this.create = value;
	    }

	    /**
	     * Pobiera wartość pola init.
	     * 
	     * @return
	     *     possible object is
	     *     {@link String }
	     *     
	     */
	    public String getInit() {
	        return init;
	    }

	    /**
	     * Ustawia wartość pola init.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link String }
	     *     
	     */
	    public void setInit(String value) {
	        this.init = value;
	    }

	    /**
	     * Pobiera wartość pola sent.
	     * 
	     * @return
	     *     possible object is
	     *     {@link String }
	     *     
	     */
	    public String getSent() {
	        return sent;
	    }

	    /**
	     * Ustawia wartość pola sent.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link String }
	     *     
	     */
	    public void setSent(String value) {
	        this.sent = value;
	    }

	    /**
	     * Pobiera wartość pola recv.
	     * 
	     * @return
	     *     possible object is
	     *     {@link String }
	     *     
	     */
	    public String getRecv() {
	        return recv;
	    }

	    /**
	     * Ustawia wartość pola recv.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link String }
	     *     
	     */
	    public void setRecv(String value) {
	        this.recv = value;
	    }

	    /**
	     * Pobiera wartość pola cancel.
	     * 
	     * @return
	     *     possible object is
	     *     {@link String }
	     *     
	     */
	    public String getCancel() {
	        return cancel;
	    }

	    /**
	     * Ustawia wartość pola cancel.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link String }
	     *     
	     */
	    public void setCancel(String value) {
	        this.cancel = value;
	    }

	    /**
	     * Pobiera wartość pola authFraud.
	     * 
	     * @return
	     *     possible object is
	     *     {@link String }
	     *     
	     */
	    public String getAuthFraud() {
	        return authFraud;
	    }

	    /**
	     * Ustawia wartość pola authFraud.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link String }
	     *     
	     */
	    public void setAuthFraud(String value) {
	        this.authFraud = value;
	    }

	    /**
	     * Pobiera wartość pola ts.
	     * 
	     * @return
	     *     possible object is
	     *     {@link String }
	     *     
	     */
	    public String getTs() {
	        return ts;
	    }

	    /**
	     * Ustawia wartość pola ts.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link String }
	     *     
	     */
	    public void setTs(String value) {
	        this.ts = value;
	    }

	    /**
	     * Pobiera wartość pola sig.
	     * 
	     * @return
	     *     possible object is
	     *     {@link String }
	     *     
	     */
	    public String getSig() {
	        return sig;
	    }

	    /**
	     * Ustawia wartość pola sig.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link String }
	     *     
	     */
	    public void setSig(String value) {
	        this.sig = value;
	    }

	}

}
