/*
 * Groups CBDGenFilesFDInfo and CBDGenFilesFTDInfo entries by base process name, in two independent
 * maps. Each map is filled through its add method and read either per name through its map getter
 * or flattened through its getAll method. Both maps start empty in the constructor and are never
 * replaced, so the getters return the live maps that later adds keep changing.
 */
package com.velrarix.td5.common.targetcomposite;

import com.velrarix.td5.dto.composite.CBDGenFilesFDInfo;
import com.velrarix.td5.dto.composite.CBDGenFilesFTDInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GenFilesInfo {

	private final Map<String, List<CBDGenFilesFDInfo>> baseProcessNameCBDFDInfoListMap;
	private final Map<String, List<CBDGenFilesFTDInfo>> baseProcessNameCBDFTDInfoListMap;

	public GenFilesInfo() {
		this.baseProcessNameCBDFDInfoListMap = new HashMap<String, List<CBDGenFilesFDInfo>>();
		this.baseProcessNameCBDFTDInfoListMap = new HashMap<String, List<CBDGenFilesFTDInfo>>();
	}

	public Map<String, List<CBDGenFilesFDInfo>> getBaseProcessNameCBDFDInfoListMap() {
		return this.baseProcessNameCBDFDInfoListMap;
	}

	/**
	 * Appends to the list already held for baseProcessName, or on the first call for that name
	 * creates a one-element list. Adding the same object twice keeps both copies, and a null name
	 * is a valid HashMap key.
	 */
	public void addCBDGenFilesFDInfo(String baseProcessName, CBDGenFilesFDInfo cbdGenFilesFDInfo) {
		if(this.baseProcessNameCBDFDInfoListMap.containsKey(baseProcessName)){
			this.baseProcessNameCBDFDInfoListMap.get(baseProcessName).add(cbdGenFilesFDInfo);			
		}else{
			List<CBDGenFilesFDInfo> cbdGenFilesFDInfoList = new ArrayList<CBDGenFilesFDInfo>();
			cbdGenFilesFDInfoList.add(cbdGenFilesFDInfo);
			this.baseProcessNameCBDFDInfoListMap.put(baseProcessName, cbdGenFilesFDInfoList);
		}
	}
	
	/**
	 * Concatenates every per-name list into a new list. Entries of one name keep their add order,
	 * but the order between names follows HashMap iteration and is not defined. With no adds the
	 * result is empty.
	 */
	public List<CBDGenFilesFDInfo> getAllCBDGenFilesFDInfo() {

		List<CBDGenFilesFDInfo> cbdGenFilesFDInfoList = new ArrayList<CBDGenFilesFDInfo>();
		
		if(baseProcessNameCBDFDInfoListMap != null) {
			for(Map.Entry<String, List<CBDGenFilesFDInfo>> baseProcessNameCBDFDInfoListMapEntry : baseProcessNameCBDFDInfoListMap.entrySet()) {
				cbdGenFilesFDInfoList.addAll(baseProcessNameCBDFDInfoListMapEntry.getValue());
			}
		}
		
		return cbdGenFilesFDInfoList;
	}
	
	public Map<String, List<CBDGenFilesFTDInfo>> getBaseProcessNameCBDFTDInfoListMap() {
		return this.baseProcessNameCBDFTDInfoListMap;
	}

	public void addCBDGenFilesFTDInfo(String baseProcessName, CBDGenFilesFTDInfo cbdGenFilesFTDInfo) {
		if(this.baseProcessNameCBDFTDInfoListMap.containsKey(baseProcessName)){
			this.baseProcessNameCBDFTDInfoListMap.get(baseProcessName).add(cbdGenFilesFTDInfo);			
		}else{
			List<CBDGenFilesFTDInfo> cbdGenFilesFTDInfoList = new ArrayList<CBDGenFilesFTDInfo>();
			cbdGenFilesFTDInfoList.add(cbdGenFilesFTDInfo);
			this.baseProcessNameCBDFTDInfoListMap.put(baseProcessName, cbdGenFilesFTDInfoList);
		}
	}
	
	public List<CBDGenFilesFTDInfo> getAllCBDGenFilesFTDInfo() {

		List<CBDGenFilesFTDInfo> cbdGenFilesFTDInfoList = new ArrayList<CBDGenFilesFTDInfo>();
		
		if(baseProcessNameCBDFTDInfoListMap != null) {
			for(Map.Entry<String, List<CBDGenFilesFTDInfo>> baseProcessNameCBDFTDInfoListMapEntry : baseProcessNameCBDFTDInfoListMap.entrySet()) {
				cbdGenFilesFTDInfoList.addAll(baseProcessNameCBDFTDInfoListMapEntry.getValue());
			}
		}
		
		return cbdGenFilesFTDInfoList;
	}

}
