/*
 * Immutable tagged value: a Type plus an untyped payload, created only through static factories
 * that each fix the type for their payload. Typed getters cast the payload without checking the
 * type. toString renders the value recursively: strings quoted, integers and variable parameters
 * bare, maps as {key:value,...} and lists as [a,b].
 */
package com.velrarix.td5.dto.sconsconfigurator;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class Value {
	
	public static enum Type {
		STRING, INTEGER, MAP, DMAP, LMAP, VPARAM, VLIST, SLIST
	};
	
	private final Type type;
	
	private final Object value;
	
	/**
	 * Private, so a Value can only come from the factories below, which pair each type with its
	 * payload class.
	 */
	private Value(Object value, Type type) {
		this.value = value;
		this.type = type;
	}

	public static Value fromString(String s) {
		return new Value(s, Type.STRING);
	}
	
	public static Value fromVarParam(String s) {
		return new Value(s, Type.VPARAM);
	}
	
	public static Value fromInteger(Integer i) {
		return new Value(i, Type.INTEGER);
	}
	
	public static Value fromDMap(Map<String, Map<String, Value>> m) {
		return new Value(m, Type.DMAP);
	}
	
	public static Value fromMap(Map<String, Value> m) {
		return new Value(m, Type.MAP);
	}
	
	public static Value fromValueList(List<Value> l) {
		return new Value(l, Type.VLIST);
	}
	
	public static Value fromStringList(List<String> l) {
		return new Value(l, Type.SLIST);
	}
	
	public Type getType() {
		return type;
	}
	
	/**
	 * Calling a getter that does not match the type throws ClassCastException, e.g. getStringValue
	 * on an INTEGER.
	 */
	public String getStringValue() {
		return (String)value;
	}
	
	public String getParamValue() {
		return (String)value;
	}
	
	public Integer getIntegerValue() {
		return (Integer)value;
	}
	
	/**
	 * Returns the map
	 * @return map
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Value> getMapValue() {
		return (Map<String, Value>)value;
	}
	
	@SuppressWarnings("unchecked")
	public List<Value> getVListValue() {
		return (List<Value>)value;
	}
	
	@SuppressWarnings("unchecked")
	public List<String> getSListValue() {
		return (List<String>)value;
	}
	
	@Override
	public String toString() {
		StringBuilder gen = new StringBuilder();
		if(getType() == Type.STRING) {
			// Wraps the text in double quotes, so "x" prints with its quotes; VPARAM below prints
			// bare.
			return "\"" + getStringValue() + "\"";
		}	else if(getType() == Type.INTEGER) {
			return getIntegerValue().toString();
		}	else if (getType() == Type.VPARAM) {
			return getParamValue();
		} else if (getType() == Type.MAP) {
			gen.append("{");
			Map<String, Value> mm = getMapValue();
			// Entry order is the map's own iteration order. A map holding a VLIST and an INTEGER
			// gives {k:[...],n:3}, and a null value throws here.
			Iterator<Map.Entry<String, Value>> itmm = mm.entrySet().iterator();
			while(itmm.hasNext()) {
				Map.Entry<String, Value> en = itmm.next();
				gen.append(en.getKey() + ":" + en.getValue().toString());
				if(itmm.hasNext()) {
					gen.append(",");
				}
			}
			gen.append("}");
		return gen.toString();
		}	else if(getType() == Type.DMAP) {
			gen.append("{");
			@SuppressWarnings("unchecked")
			Map<String, Map<String, Value>> dm = (Map<String, Map<String, Value>>)value;
			Iterator<Map.Entry<String, Map<String, Value>>> itdm = dm.entrySet().iterator();
			while(itdm.hasNext()) {
				Map.Entry<String, Map<String, Value>> en = itdm.next();
				// Wraps each inner map with fromMap to reuse the MAP formatting, giving
				// {outer:{inner:"x"}}.
				gen.append(en.getKey() + ":" + fromMap(en.getValue()).toString());
				if(itdm.hasNext()) {
					gen.append(",");
				}
			}
			gen.append("}");
		}	else if(getType() == Type.VLIST) {
			gen.append("[");
			List<Value> l = getVListValue();
			Iterator<Value> it = l.iterator();
			while(it.hasNext()) {
				gen.append(it.next().toString());
				if(it.hasNext()) {
					gen.append(",");
				}
			}
			gen.append("]");	
		}	else if(getType() == Type.SLIST) {
			gen.append("[");
			List<String> l = getSListValue();
			Iterator<String> it = l.iterator();
			while(it.hasNext()) {
				// Wraps each string in double quotes, so a list of a and b prints as ["a","b"].
				gen.append("\"" + it.next() + "\"");
				if(it.hasNext()) {
					gen.append(",");
				}
			}
			gen.append("]");	
		}
		// Returns an empty string for any type with no branch above.
		return gen.toString();
	}
}
