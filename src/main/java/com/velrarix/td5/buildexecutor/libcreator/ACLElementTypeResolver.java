/*
 * Validates one kind of ACL element and maps it to CBD base file names.
 */
package com.velrarix.td5.buildexecutor.libcreator;

import java.util.List;

public interface ACLElementTypeResolver {
	boolean isValidACLElementType(String cbdFileName);

	List<String> getCBDBaseFileNameListMap(String aclSourceFile);
}
