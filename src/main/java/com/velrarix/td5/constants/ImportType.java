package com.velrarix.td5.constants;

/**
 * Enum class for project import type.
 */
public enum ImportType {
    /** FILESYSTEM:ImportType*/
    FILESYSTEM;
}
