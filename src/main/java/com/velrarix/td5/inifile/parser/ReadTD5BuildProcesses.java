/*
 * Loads build process definitions from an XML file into a map keyed by build process name, using
 * JAXB. A missing file is not an error and yields an empty map. A duplicate name, or any parse or
 * read failure, ends the load with a TD5Exception, so callers get either every definition or none.
 * Parsing goes through a StAX reader set to refuse DTDs and external entities before JAXB
 * unmarshals the document.
 */
package com.velrarix.td5.inifile.parser;

import com.velrarix.td5.dto.td5buildprocesses.ObjectFactory;
import com.velrarix.td5.dto.td5buildprocesses.TD5BuildProcessDefinition;
import com.velrarix.td5.dto.td5buildprocesses.TD5BuildProcessDefinitions;
import com.velrarix.td5.exceptions.TD5Exception;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ReadTD5BuildProcesses {

    /**
     * Reads the build process definitions from the given XML file, keyed by build process name.
     * Returns an empty map if the file does not exist.
     */
    public static Map<String, TD5BuildProcessDefinition> readTD5BuildProcessDefinitionXMLFile(
            String td5BuildProcessDefinitionXMLFilePathName)
            throws TD5Exception {

        Map<String, TD5BuildProcessDefinition> td5BuildProcessDefinitionsMap = new HashMap<String, TD5BuildProcessDefinition>();
        File file = new File(td5BuildProcessDefinitionXMLFilePathName);
        // Only existence is checked here; a directory or unreadable path passes and then fails
        // when opened, which gives the read error below.
        if(file.exists()) {
            try (InputStream inputStream = new FileInputStream(file)) {
                // The context is built from the generated ObjectFactory, which lets JAXB map the
                // root element, and it is created anew on every call.
                JAXBContext jaxbContext = JAXBContext.newInstance(ObjectFactory.class);
                Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
                // parse without DTDs and external entities
                XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
                xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
                xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
                XMLStreamReader xmlStreamReader = xmlInputFactory.createXMLStreamReader(inputStream);
                // unmarshal returns Object; the cast relies on the file's root element being the
                // one ObjectFactory maps to TD5BuildProcessDefinitions.
                @SuppressWarnings("unchecked")
                JAXBElement<TD5BuildProcessDefinitions> buildProcessDefinitionsJAXBElement 
                        = (JAXBElement<TD5BuildProcessDefinitions>)jaxbUnmarshaller.unmarshal(xmlStreamReader);
                TD5BuildProcessDefinitions buildProcessDefinitions = buildProcessDefinitionsJAXBElement.getValue();
                for (TD5BuildProcessDefinition buildProcessDefinition :  buildProcessDefinitions.getTD5BuildProcessDefinition()) {
                    String standardBuildProcessName = buildProcessDefinition.getBuildProcessName();
                    // Names are compared exactly, so 'Build' and 'build' count as different
                    // processes; a repeated name stops the whole load rather than keeping the
                    // first or last definition.
                    if(td5BuildProcessDefinitionsMap.containsKey(standardBuildProcessName)) {
                        throw new TD5Exception("Multiple definition for build process [" 
                                + standardBuildProcessName
                                + "] found in file [" 
                                + td5BuildProcessDefinitionXMLFilePathName
                                + "]. Could not continue with the requested action.");
                    }
                    td5BuildProcessDefinitionsMap.put(standardBuildProcessName, buildProcessDefinition);
                }
            } catch(JAXBException | XMLStreamException | IOException e) {
                // JAXB, stream and I/O failures are all turned into one TD5Exception whose message
                // names the file.
                throw new TD5Exception("Error reading file [" 
                        + td5BuildProcessDefinitionXMLFilePathName
                        + "]. Could not continue with the requested action.");
            }
        } 
        return td5BuildProcessDefinitionsMap;
    }
}
