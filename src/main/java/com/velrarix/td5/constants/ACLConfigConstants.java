package com.velrarix.td5.constants;

/**
 * Constants related to ACL config
 *
 */
public interface ACLConfigConstants {
    
    /**
     * CBD
     */
    public static final String ACL_ELEMENTTYPE_CBD = "CBD";
    
    /**
     * TDCL
     */
    public static final String ACL_ELEMENTTYPE_TDCL = "TDCL";
    
    /**
     * COMPOSITE
     */
    public static final String ACL_ELEMENTTYPE_COMPOSITE = "COMPOSITE";
    
}
