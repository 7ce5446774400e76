/*
 * Immutable named platform with a link flag; equality compares only names, ignoring case.
 */
package com.velrarix.td5.dto.sconsconfigurator;

public class Platform {
	private final String name;
	private final boolean isLinkPlatform;

	public Platform(String name, boolean isLinkPlatform) {
		this.name = name;
		this.isLinkPlatform = isLinkPlatform;
	}

	public String getName() {
		return name;
	}

	public boolean isLinkPlatform() {
		return isLinkPlatform;
	}

	@Override
	public boolean equals(Object p) {
		if (p instanceof Platform) {
			Platform ip = (Platform) p;

			if (ip.getName().equalsIgnoreCase(this.getName())) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Equal names have equal length, so this matches equals. A null name throws here and in
		// equals.
		return this.getName().length();
	}
}
