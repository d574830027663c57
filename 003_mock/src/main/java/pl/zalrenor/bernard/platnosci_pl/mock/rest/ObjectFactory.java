/*
 * Creates empty Response, Response.Error and Response.Trans objects. @XmlRegistry lets JAXB use
 * this factory when it builds a context from this package.
 */
package pl.zalrenor.bernard.platnosci_pl.mock.rest;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	public Response createResponse() {
		return new Response();
	}

	public Response.Error createResponseError() {
		return new Response.Error();
	}
	
	public Response.Trans createResponseTrans() {
		return new Response.Trans();
	}
	
}
