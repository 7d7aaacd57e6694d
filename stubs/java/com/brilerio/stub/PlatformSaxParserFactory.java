package com.brilerio.stub;

/*
 * Stand-in for the device's SAX parser factory under Robolectric. The platform's parser reports
 * namespaces by default, so handlers receive each element's localName; the JVM's default parser
 * leaves localName empty unless asked. This factory asks, and otherwise hands every setting to the
 * JVM's own parser. Named in META-INF/services/javax.xml.parsers.SAXParserFactory of the tests.
 */

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

public class PlatformSaxParserFactory extends SAXParserFactory {
    private final SAXParserFactory jvm = SAXParserFactory.newDefaultInstance();

    public PlatformSaxParserFactory() {
        setNamespaceAware(true);
    }

    @Override
    public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
        jvm.setNamespaceAware(isNamespaceAware());
        jvm.setValidating(isValidating());
        return jvm.newSAXParser();
    }

    @Override
    public void setFeature(String name, boolean value)
            throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
        jvm.setFeature(name, value);
    }

    @Override
    public boolean getFeature(String name)
            throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
        return jvm.getFeature(name);
    }
}
