package com.velrarix.td5.fileutility;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Loads message texts from a resource bundle into the static String fields of a messages class,
 * and binds arguments into the {0}, {1}.. placeholders of a text.
 */
public final class MessageBindUtility {

	private MessageBindUtility() {
	}

	/**
	 * Sets every public static String field of the class to the bundle text whose key is the field
	 * name. A field with no text in the bundle gets a text naming the missing key.
	 */
	public static void initializeMessages(String bundleName, Class<?> clazz) {
		ResourceBundle bundle = ResourceBundle.getBundle(bundleName, java.util.Locale.ROOT,
				clazz.getClassLoader());
		for (Field field : clazz.getDeclaredFields()) {
			int modifiers = field.getModifiers();
			if (!Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || field.getType() != String.class) {
				continue;
			}
			String text;
			try {
				text = bundle.getString(field.getName());
			} catch (MissingResourceException e) {
				text = "Missing message: " + field.getName();
			}
			try {
				field.set(null, text);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/**
	 * Replaces each {n} in the message with the text of bindings[n]. A placeholder with no binding
	 * is left as it is; a null binding gives "null".
	 */
	public static String bind(String message, Object[] bindings) {
		if (message == null || bindings == null) {
			return message;
		}
		StringBuilder result = new StringBuilder(message.length());
		int index = 0;
		while (index < message.length()) {
			int open = message.indexOf('{', index);
			int close = open < 0 ? -1 : message.indexOf('}', open);
			if (close < 0) {
				result.append(message, index, message.length());
				break;
			}
			result.append(message, index, open);
			String number = message.substring(open + 1, close).trim();
			if (number.matches("\\d+") && Integer.parseInt(number) < bindings.length) {
				result.append(String.valueOf(bindings[Integer.parseInt(number)]));
			} else {
				result.append(message, open, close + 1);
			}
			index = close + 1;
		}
		return result.toString();
	}
}
