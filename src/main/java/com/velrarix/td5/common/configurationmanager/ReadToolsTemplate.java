package com.velrarix.td5.common.configurationmanager;

import com.velrarix.td5.dto.toolstemplate.Tool;
import com.velrarix.td5.dto.toolstemplate.ToolConfig;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.logger.LoggerManager;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

/**
 * This class is used to read the XML file which contains all the tool settings.
 */
public class ReadToolsTemplate {

    /**
     * Define Logger.
     */
    private static final Logger logger = LoggerManager.getInstance().getTD5Logger();
    /**
     * Define the ToolConfig class variable.
     */
    ToolConfig config;
    
    

    /**
     * Constructs a ReadToolTemplate instance and accept the absolute path of
     * the xml file which needs to be read.
     * 
     * @param toolTemplateXml
     *            String absolute path of the xml to read
     * @throws FileNotFoundException
     */
    public ReadToolsTemplate(String toolTemplateXml) throws FileNotFoundException {
        initialize(toolTemplateXml);
    }

    /**
     * Initialize the xml file to read data from.
     * 
     * @param toolTemplateXml
     *            String absolute path of the xml file
     * @throws FileNotFoundException 
     */
    private void initialize(String toolTemplateXml) throws FileNotFoundException {

        try {
            // The context is built from a package name, so that package must carry the JAXB
            // factory or index for the tools template classes.
            JAXBContext context = JAXBContext.newInstance("com.velrarix.td5.dto.toolstemplate");
            Unmarshaller unmarshaller = context.createUnmarshaller();
            FileReader reader = new FileReader(toolTemplateXml);
            try {
                Object obj = unmarshaller.unmarshal(reader);
                // The unmarshalled root arrives wrapped in a JAXBElement, so the ToolConfig is
                // taken from its value; a different root type ends in a ClassCastException.
                config = (ToolConfig) ((JAXBElement) obj).getValue();
            } finally {
                try {
                    reader.close();
                } catch (IOException ioe) {
                    logger.log(Level.FINE, "Unable to close tools template reader.", ioe);
                }
            }
        } catch (JAXBException e) {
            // A JAXB failure is only logged and leaves config null, so getTool returns null. A
            // missing file instead reaches the caller as FileNotFoundException.
            logger.log(Level.WARNING, ExceptionUtilities.getExceptionMessage(e,
                    " Error occured while creating unmarshaller to read tools template."), e);
        }
    }

    /**
     * This method returns the Tools class object.
     * 
     * @return Tools class
     */
    public Tool getTool() {
        // Returns null when the file could not be parsed or holds no tool element.
        if (config != null && config.getTool() != null) {
            return config.getTool();
        }
        return null;
    }

    /**
     * This method returns the ToolConfiguration class object.
     * 
     * @return ToolConfiguration class
     */
    public Tool getToolConfiguration() {
        if (config != null && config.getTool() != null) {
            return config.getTool();
        }

        return null;
    }



}
