/*
 * Decides whether a project file belongs to a user selection given as one string. The constructor
 * parses that string once into three lists (CBD base file names, real paths of source files, real
 * paths of directories), and isValid only reads them afterwards. Groups are separated by ';', each
 * group is a key and a comma-separated element list joined by '=', and the key picks the list: 't'
 * expands composite-list names through the database, 'c' takes CBD names as given, and 'f' and 'd'
 * resolve paths below the project path.
 */
package com.velrarix.td5.common.build.util;

import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.dto.db.FileProperties;
import com.velrarix.td5.exceptions.TD5Exception;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectedResourceValidator {
	
	private List<String> selectedCBDFilesList;
	private List<Path> selectedSourceFilesList;
	private List<Path> selectedDirPathsList;
	private final String projectPath;
		
	public SelectedResourceValidator(String selectedResourceString, String dbPath, String projectPath) {
		// Assigned before parsing because the 'f' and 'd' elements are resolved against
		// projectPath.
		this.projectPath = projectPath;
		resolveSelectedResource(selectedResourceString, dbPath);
	}
	
	/**
	 * A file matches on its CBD base name, on its directory joined with its file name, or when its
	 * directory equals or lies below a selected directory. Path equality is used, so both sides
	 * must be in the same real, absolute form; for example, a selected directory /p/src matches a
	 * file in /p/src/a.
	 */
	public boolean isValid(FileProperties fileProperties) {
		if(selectedCBDFilesList.contains(fileProperties.getCBDBaseFileName().toString()) || 
				selectedSourceFilesList.contains(fileProperties.getFilePath().resolve(fileProperties.getFileName()))||
				selectedDirPathsList.contains(fileProperties.getFilePath())) {
			return true;
		} else {
			Path selectedDirs = selectedDirPathsList.stream().filter(e -> fileProperties.getFilePath().startsWith(e)).findAny().orElse(null);
			if(selectedDirs != null) {
				return true;
			} else {
				return false;	
			}
		}
	}

	private void resolveSelectedResource(String selectedResourceString, String dbPath) {
		
		selectedCBDFilesList = new ArrayList<>();
		selectedSourceFilesList = new ArrayList<>();
		selectedDirPathsList = new ArrayList<>();
				
		// Keys other than t, c, f and d are skipped, and repeated keys append to the same list;
		// for example, "c=A,B;d=src" adds A and B as CBD names and the real path of
		// projectPath/src as a directory.
		String[] selectedResourceGroups = selectedResourceString.split(";");
		for(int indx = 0; indx < selectedResourceGroups.length; indx++) {
			String[] selectedResourceGroupTypes = selectedResourceGroups[indx].split("=");
			String[] selectedResourceGroupElements = selectedResourceGroupTypes[1].split(",");
			if(selectedResourceGroupTypes[0].equals("t")) {
				selectedCBDFilesList.addAll(resolveSelectedTDCLs(selectedResourceGroupElements, dbPath));
			} else if(selectedResourceGroupTypes[0].equals("c")) {
				selectedCBDFilesList.addAll(resolveSelectedCBDs(selectedResourceGroupElements));
			} else if(selectedResourceGroupTypes[0].equals("f")) {
				selectedSourceFilesList.addAll(resolveSelectedDirectoriesAndSourceFiles(selectedResourceGroupElements));
			} else if(selectedResourceGroupTypes[0].equals("d")) {
				selectedDirPathsList.addAll(resolveSelectedDirectoriesAndSourceFiles(selectedResourceGroupElements));
			}
		}
	}

	/**
	 * Names absent from the database map add nothing; CBD names shared by several composite lists
	 * are kept once, in first-seen order, within this group only.
	 */
	private List<String> resolveSelectedTDCLs(String[] selectedResourceGroupElements, String dbPath) {
		List<String> selectedResourcesList = new ArrayList<>();
		Map<String, List<String>> compositeListCBDBaseFileNameListMap = DataAccessManager.getInstance().getValidCBDCompositeListInfoMap(dbPath);
		for(String compositeListFileName : selectedResourceGroupElements) {
			List<String> cbdCompositeList = compositeListCBDBaseFileNameListMap.get(compositeListFileName);
			if(cbdCompositeList != null) {
				for(String cbdCompositeName : cbdCompositeList) {
					if(!selectedResourcesList.contains(cbdCompositeName)) {
						selectedResourcesList.add(cbdCompositeName);
					}
				}		
			}
		}
		return selectedResourcesList;
	}

	private List<String> resolveSelectedCBDs(String[] selectedResourceGroupElements) {
		List<String> selectedResourcesList = new ArrayList<>();
		for(String selResourceElements : selectedResourceGroupElements) {
			if(!selectedResourcesList.contains(selResourceElements)) {
				selectedResourcesList.add(selResourceElements);
			}
		}
		return selectedResourcesList;
	}

	private List<Path> resolveSelectedDirectoriesAndSourceFiles(String[] selectedResourceGroupElements) {
		List<Path> selectedResourcesList = new ArrayList<>();
		for(String selResourceElements : selectedResourceGroupElements) {
			try {
				// toRealPath needs the path to exist and follows symbolic links, so one missing
				// entry aborts the whole parse with a TD5Exception.
				selectedResourcesList.add(Paths.get(projectPath, selResourceElements).toRealPath());
			} catch (IOException e) {
				throw new TD5Exception("Error while resolving selected Directories or Source files");
			}
		}
		return selectedResourcesList;
	}
}
