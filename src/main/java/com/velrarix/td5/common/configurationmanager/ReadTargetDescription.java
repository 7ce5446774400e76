package com.velrarix.td5.common.configurationmanager;

import com.velrarix.td5.dto.common.TargetDescriptionInfo;
import com.velrarix.td5.dto.targetbuilddescription.ObjectFactory;
import com.velrarix.td5.dto.targetbuilddescription.TargetDescription;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.fileutility.TDXMLFileSAXParserHandler;
import com.velrarix.td5.logger.utility.Messages;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.io.FilenameUtils;
import org.xml.sax.SAXException;

/**
 * This class deals with the Target Description file
 */
public class ReadTargetDescription {
	
	/**
	 * This utility returns TargetDescription from the specified TargetDescriptionfile-Path.
	 * @param targetFilePath:String
	 * @return Instance of TargetDescription
	 * @throws TD5Exception
	 */
	public static TargetDescription getTargetDescriptionFromXML(String targetFilePath) throws TD5Exception {
		TargetDescription targetDesc = null;
		try {
			// A new JAXBContext is built on every call, and building one is comparatively costly.
			// Reading many files repeats this cost per file.
			JAXBContext jc = JAXBContext.newInstance(ObjectFactory.class);
			Unmarshaller un = jc.createUnmarshaller();
			targetDesc = (TargetDescription)un.unmarshal( new File(targetFilePath) );
			return targetDesc;
		} catch (JAXBException e) {
			// Only JAXBException is wrapped. The message carries the file path and the parser's
			// message, so the failing file can be identified.
			throw new TD5Exception("Error reading the target description file ["+targetFilePath+"]. Please verify if the file is corrupted. ["+e.getMessage()+"]");
		}
	}
	
	/**
	 * This method will get the targetFilePath List and return Map<TargetFileName,TargetDescripitonInfo> 
	 * @param projectName - project name.
	 * @param targetFileList - target files
	 * @return - TargetFileName-TargetDescriptionInfo Map
	 * @throws TD5Exception;
	 */
	public static Map<String,TargetDescriptionInfo> getProjectTargetDescriptionFilesMap(String projectName, List<String> targetFileList) throws TD5Exception {
		// A null or empty list throws TD5Exception with msg_1802 and the project name. Otherwise
		// the validated map is returned.
		if(targetFileList != null && targetFileList.size() > 0) {
			
			Map<String,TargetDescriptionInfo> targetFileNameTargetDescriptionInfoMap = ReadTargetDescription.validateProjectTargetDescriptionFiles(targetFileList, projectName);
			
			// Reassigning the parameter only drops the local reference. The caller's list is not
			// changed.
			targetFileList = null;
			return targetFileNameTargetDescriptionInfoMap;
		
		} else {
			targetFileList = null;
			throw new TD5Exception(Messages.msg_1802, new Object[]{projectName});
		}
	}
	
	/**
	 * This method will validate the TargetDescription files are valid or not.
	 * @param targetList:List<String> : TargetFileList
	 * @param projectName : project name.
	 * @return TargetFileName-TargetDescriptionInfo Map
	 * @throws TD5Exception
	 */
	public static Map<String,TargetDescriptionInfo> validateProjectTargetDescriptionFiles(List<String> targetList, String projectName) throws TD5Exception {

		// Holds normalized target name to file path, used to report both files when two targets
		// share a name.
		Map<String,String> targetNameLocationMap = new HashMap<String,String>();
		// Keyed by the lower-cased file name without its directory, so file-name clashes are found
		// regardless of case or folder.
		Map<String, TargetDescriptionInfo> targetFileNameTargetDescriptionInfoMap = new HashMap<String,TargetDescriptionInfo>();
		
		for(String targetFilePathName : targetList) {
			TargetDescription targetDesc = getTargetDescriptionFromXML(targetFilePathName);
			// The name is trimmed and lower-cased before the checks: " ECU_A " and "ecu_a" count
			// as the same target.
			String targetName = targetDesc.getTargetInformation().getTargetName();
			targetName = (targetName == null) ? null : targetName.trim().toLowerCase();
			
			// The first empty name or duplicate found aborts the whole loop. No partial map is
			// ever returned.
			if(targetName != null && targetName.length() != 0) {
				if(targetNameLocationMap.containsKey(targetName)) {
					throw new TD5Exception("Same target name [" + targetName +"] defined more than once for the project ["
											+ projectName + "] in [" + targetFilePathName + ", " + targetNameLocationMap.get(targetName) + "]. Please update the project and build again");
				} else {
					targetNameLocationMap.put(targetName, targetFilePathName);
				}
				
				// Only the file name is compared: "dir1/T.xml" and "dir2/t.XML" both become
				// "t.xml" and clash.
				String targetFileName = FilenameUtils.getName(targetFilePathName).toLowerCase();
				
				if(targetFileNameTargetDescriptionInfoMap.containsKey(targetFileName)) {
					throw new TD5Exception("Target description file with the same name ["+targetFileName+"] present more than once in the project ["+projectName+"]. Please see ["+
					targetFilePathName+ ", " + targetFileNameTargetDescriptionInfoMap.get(targetFileName).getTargetDescriptionFilePathName()+"]. Please update the project and build again");
				}
				
				// The stored info keeps the normalized (trimmed, lower-cased) target name, not the
				// text from the file.
				TargetDescriptionInfo targetDescriptionInfo = new TargetDescriptionInfo(targetFilePathName, targetDesc, targetName);
				targetFileNameTargetDescriptionInfoMap.put(targetFileName,targetDescriptionInfo);
				
			} else {
				throw new TD5Exception("Target Name field is empty for the target description file ["+targetFilePathName+"]. Please update the target description file and build again");
			}
		}
		targetNameLocationMap = null;
		return targetFileNameTargetDescriptionInfoMap;
	}
	
	/**
	 * This method will get TargetFileName- TargetDescriptionInfo Map as input and return the sorted TargetName List.
	 * @param targetFileNameTargetDescriptionInfoMap:Map<String,TargetDescriptionInfo> : TargetFileName-TargetDescriptionInfo Map
	 * @return targetNameList
	 * @throws TD5Exception
	 */
	public static List<String> getTargetNamesList(Map<String,TargetDescriptionInfo> targetFileNameTargetDescriptionInfoMap) throws TD5Exception {
		
		List<String> targetNameList = new ArrayList<String>();
					
		for(TargetDescriptionInfo targetDescriptionInfo : targetFileNameTargetDescriptionInfoMap.values()) {
			// Uses the target name exactly as it appears in the descriptor, not trimmed or
			// lower-cased.
			targetNameList.add(targetDescriptionInfo.getTargetDescription().getTargetInformation().getTargetName());
		}
		
		// Natural String order is case-sensitive, so "B" sorts before "a".
		Collections.sort(targetNameList);
		return targetNameList;
	}
	
	/**
	 * This method will read the target names from the given target file paths.
	 * @param targetFilePathList:List<String> : targetFilePathList
	 * @return targetNamesList
	 * @throws TD5Exception
	 */
	public static List<String> getTargetNamesList(List<String> targetFilePathList) throws TD5Exception {
		
		List<String> targetNameList = new ArrayList<String>();
				
		for(String targetFilePathName: targetFilePathList) {
			// Returns null for a missing file, and that null is added to the list.
			// getValidatedTargetNamesMap rejects it later.
			String targetName = getTDXMLFileSAXParser(targetFilePathName);
			targetNameList.add(targetName);
		}
		
		return targetNameList;
	}
	
	/**
	 * This method will get validated targetNames.
	 * @param targetFilePathList:List<String> : targetFilePathList
	 * @param targetNamesList : targetNameList
	 * @param projectName : Name of the project
	 * @return targetNameSet
	 * @throws TD5Exception
	 */
	public static Map<String, String> getValidatedTargetNamesMap(List<String> targetFilePathList, List<String> targetNamesList,String projectName) throws TD5Exception {
		Map<String, String> targetNameSet = new HashMap<String, String>();

		// The two lists are walked in parallel by index, so targetNamesList.get(i) must belong to
		// targetFilePathList.get(i). It must also be at least as long as the path list.
		for(int i=0; i< targetFilePathList.size(); i++) {
			String targetFilePathName = targetFilePathList.get(i);
			String targetName = targetNamesList.get(i);
			
			// Null or empty names, such as those from missing files, stop validation with an
			// exception.
			if(targetName == null || targetName.length() == 0) {
				throw new TD5Exception("Target Name field is empty for the target description file ["+targetFilePathName+"]. Please update the target description file and build again");
			}
			
			// Exact comparison with no trimming or case folding, unlike
			// validateProjectTargetDescriptionFiles.
			if(targetNameSet.containsKey(targetName)) {
				throw new TD5Exception("Same target name [" + targetName +"] defined more than once for the project ["
						+ projectName + "] in [" + targetFilePathName + ", " + targetNameSet.get(targetName) + "]. Please update the project and build again");
			}
			
			targetNameSet.put(targetName, targetFilePathName);
		}
		
		return targetNameSet;
	}
	
	/**
	 * This method parses the target file and returns its target name. 
	 * @param targetFilePath : Target File Path.
	 * @return target name, or null if the file does not exist
	 * @throws TD5Exception
	 */
	public static String getTDXMLFileSAXParser(String targetFilePath) throws TD5Exception {
		File tdxmlFile = new File(targetFilePath);
		// A path that does not exist is not parsed, and null is returned.
		if(tdxmlFile.exists()){
			SAXParserFactory factory = SAXParserFactory.newInstance();
			try {
				// Do not resolve external entities
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				SAXParser saxParser = factory.newSAXParser();
				TDXMLFileSAXParserHandler tdxmlSAXParserHandler = new TDXMLFileSAXParserHandler();
				saxParser.parse(tdxmlFile, tdxmlSAXParserHandler);
				// Only the target name collected by the handler is returned. The rest of the
				// document is not kept.
				return tdxmlSAXParserHandler.getTargetName();
			} catch (ParserConfigurationException | IOException | SAXException e) {
				throw new TD5Exception(ExceptionUtilities.getExceptionMessage(e, "Error occcured while retrieving Build Rule from BuildTime log file."), e);
			}
		}
		
		return null;
	}
}
