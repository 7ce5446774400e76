/*
 * Checks that every public message constant of Messages begins with the number in its field name,
 * and that bind fills only the numbered placeholders that have an argument.
 */
package com.velrarix.td5.fileutility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrarix.td5.logger.utility.Messages;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.jupiter.api.Test;

class MessageBindUtilityTest {

	@Test
	void everyMessageIsLoadedWithItsNumber() throws Exception {
		for (Field field : Messages.class.getDeclaredFields()) {
			if (Modifier.isPublic(field.getModifiers())) {
				// A field named msg_123, for example, must hold text that starts with "123: ".
				String number = field.getName().substring("msg_".length());
				assertTrue(((String) field.get(null)).startsWith(number + ": "), field.getName());
			}
		}
	}

	@Test
	void bindReplacesNumberedPlaceholders() {
		// A null argument becomes "null", while {2}, which has no argument, and the non-numeric
		// {z} stay as written.
		assertEquals("a [x] b [null] {2} {z}", MessageBindUtility.bind("a [{0}] b [{1}] {2} {z}", new Object[] { "x", null }));
	}
}
