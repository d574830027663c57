package pl.zalrenor.bernard.platnosci_pl.mock.rest;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.input.XmlStreamReader;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ResponseUnmarshaller {
	
	private static final Log LOG = LogFactory.getLog(ResponseUnmarshaller.class);

	/**
	 * Opens a connection to the URL and closes it when the reply is read. Any IOException from
	 * connecting or reading reaches the caller.
	 */
	public static Response unmarshal(String url) throws JAXBException, IOException {
		InputStream inputStream = new URL(url).openStream();
		try {
			return unmarshal(inputStream);
		} finally {
			inputStream.close();
		}
	}
	
	public static Response unmarshal(InputStream inputStream) throws JAXBException, IOException {
		// Decodes the bytes with the encoding of the BOM or the XML declaration, else UTF-8.
		return unmarshal(new XmlStreamReader(inputStream));
	}
	
	public static Response unmarshal(Reader reader) throws JAXBException, IOException {
		// The whole body is read first so that it can be logged verbatim if parsing fails.
		String content = IOUtils.toString(reader);
		try {
			// Built per call from the package name, which requires ObjectFactory in this package.
			JAXBContext jaxbContext = JAXBContext.newInstance(Response.class.getPackage().getName());
			// DTDs and external entities are refused so remote input cannot pull in local resources
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			XMLStreamReader xmlReader = inputFactory.createXMLStreamReader(new StringReader(content));
			return (Response) jaxbContext.createUnmarshaller().unmarshal(xmlReader);
		} catch (JAXBException e) {
			LOG.error("Cannot unmarshal input stream.\n" + content, e);
			throw e;
		} catch (XMLStreamException e) {
			LOG.error("Cannot unmarshal input stream.\n" + content, e);
			// Wrapped so that callers only need to handle JAXBException for parse failures.
			throw new JAXBException(e);
		}
	}
	
}
