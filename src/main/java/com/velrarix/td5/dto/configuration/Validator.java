/*
 * Single check method that BuildEngine and its configuration types implement, reporting failures
 * as ValidationException.
 */
package com.velrarix.td5.dto.configuration;

import com.velrarix.td5.validationsupport.ValidationException;

public interface Validator {

	public void validate() throws ValidationException;
}
