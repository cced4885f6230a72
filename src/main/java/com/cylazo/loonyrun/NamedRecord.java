/*
 * Serializable record keyed by its name, with a selected flag and either an object from the region
 * constructor or a raw attribute map from the other constructor. Equality goes by name alone:
 * a.equals(b) calls b.equals(a's name), which for another record compares the two names, and a
 * record also equals a String holding its name. hashCode follows the same name.
 */
package com.cylazo.loonyrun;

import java.io.Serializable;
import java.util.HashMap;

public class NamedRecord implements Serializable {
	private static final long serialVersionUID = 1L;

	public NamedRecord() {

	}

	public NamedRecord(String name, org.andengine.c.a_2 region) {
		this.name = name;
		this.region = region;
		selected = false;
	}

	@Override
	public boolean equals(Object obj) {
		return obj != null && obj.equals(name);
	}

	@Override
	public int hashCode() {
		return name == null ? 0 : name.hashCode();
	}

	public NamedRecord(String name, HashMap attributes) {
		this.name = name;
		selected = false;
		this.attributes = attributes;
	}

	private HashMap attributes;

	public org.andengine.c.a_2 getRegion() {
		return region;
	}

	private org.andengine.c.a_2 region;
	private String name;
	private boolean selected;

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}

	public HashMap getAttributes() {
		return attributes;
	}

	public void setAttributes(HashMap attributes) {
		this.attributes = attributes;
	}

}
