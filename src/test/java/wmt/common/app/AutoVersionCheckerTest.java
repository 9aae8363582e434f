package wmt.common.app;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

/**
 * The connect refuses a terminal whose version.xml names no supported foundation version.
 */
public class AutoVersionCheckerTest
{
    private static Element parse(String xml) throws Exception
    {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
    }

    @Test
    public void acceptsTheFoundationAttributeOrAChildElement() throws Exception
    {
        AutoVersionChecker.checkCompatibility(parse("<version number=\"1.0\" foundation=\"1\"/>"));
        AutoVersionChecker.checkCompatibility(parse("<version number=\"1.0\"><foundation name=\"1\"/></version>"));
    }

    @Test(expected = VersionException.class)
    public void refusesAnUnsupportedFoundation() throws Exception
    {
        AutoVersionChecker.checkCompatibility(parse("<version number=\"1.0\" foundation=\"7\"><foundation name=\"x\"/></version>"));
    }

    @Test(expected = VersionException.class)
    public void refusesAVersionFileWithoutFoundation() throws Exception
    {
        AutoVersionChecker.checkCompatibility(parse("<version number=\"1.0\"/>"));
    }

    @Test(expected = VersionException.class)
    public void refusesAVersionFileWithoutNumber() throws Exception
    {
        new VersionChecker("<version foundation=\"1\"/>");
    }
}
