/*
 * Contract for parsers that turn preprocessed C source into a TargetTreeNode tree.
 */
package com.velrarix.td5.common.targetcomposite;

import com.velrarix.td5.exceptions.TD5Exception;

public interface CSourceFilePreproParser
{
	TargetTreeNode parseCSourceFile() throws TD5Exception;
}
