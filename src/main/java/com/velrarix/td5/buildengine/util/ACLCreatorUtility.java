/*
 * Chooses how an ACL element is resolved from its file extension. One method builds a map of three
 * resolvers keyed CBD, TDCL and COMPOSITE from data read for a database path, and the other picks
 * from that map by extension. The map must be built first and passed in, and both methods rely on
 * the same three key strings.
 */
package com.velrarix.td5.buildengine.util;

import com.velrarix.td5.buildexecutor.libcreator.ACLElementTypeResolver;
import com.velrarix.td5.buildexecutor.libcreator.CBDFileTypeACLElementResolver;
import com.velrarix.td5.buildexecutor.libcreator.CompositeFileTypeACLElementResolver;
import com.velrarix.td5.buildexecutor.libcreator.TDCLFileTypeACLElementResolver;
import com.velrarix.td5.common.configurationmanager.DataAccessManager;
import com.velrarix.td5.dto.db.CBDFileInfoBean;
import com.velrarix.td5.util.Utility;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ACLCreatorUtility {

    public static ACLElementTypeResolver getACLElementTypeResolver(String aclElement,
            Map<String, ACLElementTypeResolver> aclElementTypeResolverMap) {

        ACLElementTypeResolver aclElementTypeResolver;

        /* Get file extension of ACL element */
        String fileExtension = Utility.getFileExtensionWithLastIndex(aclElement).toLowerCase();

        // The extension is lowercased, so "X.CBD" and "x.cbd" both pick CBD; any other extension
        // falls to COMPOSITE.
        switch (fileExtension) {
            case "cbd":
                aclElementTypeResolver = aclElementTypeResolverMap.get("CBD");
                break;
            case "tdcl":
                aclElementTypeResolver = aclElementTypeResolverMap.get("TDCL");
                break;
            default:
                aclElementTypeResolver = aclElementTypeResolverMap.get("COMPOSITE");
                break;
        }
        return aclElementTypeResolver;
    }

    /**
     * Builds a new map on every call and queries the data manager twice. CBD and COMPOSITE share
     * one CBDFileInfoBean instance, while TDCL gets the composite list map.
     */
    public static Map<String, ACLElementTypeResolver> generateACLElementTypeResolverMap(String dbPath) {
        Map<String, ACLElementTypeResolver> aclElementTypeResolverMap = new HashMap<>();

        Map<String, List<String>> compositeListCBDBaseFileNameListMap = DataAccessManager.getInstance()
                .getValidCBDCompositeListInfoMap(dbPath);

        CBDFileInfoBean cbdFileInfoBean = DataAccessManager.getInstance().getValidCBDFileInfo(dbPath);

        aclElementTypeResolverMap.put("CBD", new CBDFileTypeACLElementResolver(cbdFileInfoBean));

        aclElementTypeResolverMap.put("TDCL",
                new TDCLFileTypeACLElementResolver(compositeListCBDBaseFileNameListMap));

        aclElementTypeResolverMap.put("COMPOSITE", new CompositeFileTypeACLElementResolver(cbdFileInfoBean));

        return aclElementTypeResolverMap;
    }

}
