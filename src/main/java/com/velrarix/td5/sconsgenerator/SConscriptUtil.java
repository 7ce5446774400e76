/*
 * Static helpers that turn names and Value objects into script source text: calls such as name(a,
 * b), assignments such as name = value, constructor expressions, and string, integer and
 * dictionary literals. They only concatenate strings; each argument is rendered by Value.toString.
 * The constants hold the function, class and variable names that SConscriptCreator writes into the
 * script, so changing one changes the generated script. Most helpers reject a null name with
 * TD5Exception.
 */
package com.velrarix.td5.sconsgenerator;

import com.velrarix.td5.dto.sconsconfigurator.Value;
import com.velrarix.td5.exceptions.TD5Exception;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 *
 * utility class for generating sections of the SConscript file
 */
public class SConscriptUtil {
	public static final String IMPORT_STAR = "*";

	public static final String TD5_PROCESS_CLASS = "TD5Process";
	public static final String ADD_FILES = "add_files";
	public static final String LCP_PROCESS_CONFIG_CLASS = "LCFProcessConfig";
	public static final String ADD_LINKER_FILE = "add_linker_file";
	public static final String BUILD = "build";
	public static final String SET_PLATFORM = "set_platforms";
	public static final String SET_INCLUDE_PATH = "set_include_path";			
	public static final String ADD_MCS_CONFIGURATION = "add_mcs_configuration";
	public static final String LIBRARY_INPUT_FILES_INFO_CLASS = "LibraryInputFilesInfo";
	public static final String CREATE_LIBRARY = "create_library";
	public static final String ADD_LIBRARY = "add_library";

	
	public static final String SECTION_INCLUDE_PATHS = "includePaths";		
	/**
	 * The prefix for option-list names, followed by a counter, such as opt_0.
	 */
	public static final String SECTION_FLAG = "opt_";
	/**
	 * Together with the separator, this forms library list names such as lib_core_0.
	 */
	public static final String SECTION_LIBRARY = "lib";
        public static final String SECTION_LIBRARY_SEPARATOR = "_";
	
	// Variables
	// Link flags
	public static final String LINK_FLAGS = "link_flags";
	// RULE
	public static final String RULE = "rule";
        
	
	/**
	 * There is no instance state; all members are static.
	 */
	public SConscriptUtil(){
	}

	public static String generateListAppend (String listName,List<Value> values){
		StringBuilder gen = new StringBuilder();
		
		return gen.toString();
	}
	
	/**
	 * Arguments are joined with ", ", so ("", "TD5Process", [a, b], false) gives TD5Process(a, b).
	 * A parameters object that is not a List gives objName() with no arguments. An empty
	 * variableName passes, because only null is checked.
	 */
	public static String generateObjectInstanceVariable(String variableName, String objName, Object parameters, boolean generateVariableName) throws TD5Exception{
		if(variableName == null || objName == null || parameters == null){
			throw new TD5Exception("Object instance generation failed !");
		}
		StringBuilder gen = new StringBuilder();
		
		if(parameters instanceof java.util.List){
			List<Value> params = (List<Value>)parameters;
			
			for (Iterator<Value> it = params.iterator(); it.hasNext();){
				Value v = it.next();
					     
				gen.append(v.toString());
				if (it.hasNext())
					gen.append(", ");
			}
			
		}
		
		if(generateVariableName){
			// The prefix is inserted at index 0 because the arguments were built first; the named
			// form also ends with a newline.
			gen.insert(0,variableName + " = " + objName + "(");
			gen.append(")\n");			
		} else{
			gen.insert(0,objName + "(");
			gen.append(")");				
		}
		
		return gen.toString();
	}
	
	/**
	 * A List gives name(p1, p2), a single Value gives name(p), and null parameters or an empty
	 * list give name(). In a Map, an entry with a null value is written as a bare key and the
	 * others as key=value, in keySet order. Any other type throws TD5Exception.
	 */
	public static String generateMethod(String methodName,Object parameters) throws TD5Exception{
		if(methodName != null && parameters != null){
			StringBuilder gen = new StringBuilder();
                        //Syntax methodName(p1,p2,..,pN)
                        if( parameters instanceof java.util.List){
                                gen.append(methodName + "(");
                                List<Value> params = (List<Value>) parameters;

                                for (Iterator<Value> it = params.iterator(); it.hasNext();){
                                        gen.append(it.next().toString());
                                        if (it.hasNext())gen.append(", ");
                                }

                                gen.append(")");
                            }
                                //Syntax methodName(param)
                            else if ( parameters instanceof Value){
                                    gen.append(methodName + "(");
                                    gen.append(((Value)parameters).toString());
                                    gen.append(")");
                                //Syntax methodName(key1=value1,key2=value2,..,keyN=valueN)
                            } else if (parameters instanceof java.util.Map){

                                gen.append(methodName + "(");
                                Map<Value, Value> map = (Map<Value, Value>)parameters;

                                for(Iterator<Value> it = map.keySet().iterator();it.hasNext();){
                                    Value key = it.next();
                                    Value value = map.get(key);
                                    
                                    if(value == null){
                                        gen.append(key.toString());
                                        if(it.hasNext())gen.append(", ");
                                        continue;
                                    }
                                    
                                    gen.append(key.toString()+"="+value.toString());
                                    if(it.hasNext())gen.append(", ");
                                }
                                
                                gen.append(")");
                            } else {
                                    throw new TD5Exception("Parameter shoud be one of the next types: List<Value>, Map<Value, Value> or Value");
                            }
			
			return gen.toString();
		}else if(methodName != null && parameters == null){
			return methodName + "()";
		}else throw new TD5Exception("Method name should not be null");
	}
	
	public static String generateVariable(String variableName, Value val) throws TD5Exception{
		// Unlike the string and list helpers, this also rejects an empty name.
		if(variableName == null || variableName.equals("") || val == null)throw new TD5Exception("Variable name should not be null");
		
//		Syntax: variableName = variableValue
		
		return variableName + " = " + val.toString();
	}
	
	
	public static String generateStringVariable(String variableName, String variableValue, boolean tripleQuotes) throws TD5Exception{
		if(variableName == null || variableValue == null)throw new TD5Exception("Variable name should not be null");
		StringBuilder gen = new StringBuilder();
		
		String quote = "\"";
		// Triple quotes let a value with line breaks, such as the include path list, sit in one
		// literal; variableValue is inserted as is.
		if(tripleQuotes){
			quote = "\"\"\"";
		}
		gen.append(variableName + " = " + quote + variableValue + quote);
		
		
		return gen.toString();
	}
	
	public static String generateIntegerVariable(String variableName, int variableValue) throws TD5Exception{
		if(variableName == null) throw new TD5Exception("Variable name should not be null");
		StringBuilder gen = new StringBuilder();
		
		// For example, ("n", 3) gives n = 3.
		gen.append(variableName + " = " + variableValue );
		
		return gen.toString();
	}
	
	public static String generateListVariable(String variableName, Value value) throws TD5Exception {
		if(variableName == null || value == null)throw new TD5Exception("Variable name should not be null");
		
		String gen = "";
		
		//Syntax: variableName = variableValue
		
		gen +=variableName + " = " + value.toString();
		
		return gen.toString();
	}
	
	public static String generateDictionary(String dicName, Map<String,Value> values, boolean stringKey) throws TD5Exception{
		if(dicName == null || dicName.equals("") || values == null)throw new TD5Exception("Dic name should not be null or empty");
		StringBuilder gen = new StringBuilder();
		
		// Entries are joined by commas with no spaces, in map iteration order; stringKey wraps
		// keys in double quotes, giving flags = {"windows":x}.
		gen.append(dicName+" = "+"{");
		
		for(Iterator<Entry<String, Value>> it = values.entrySet().iterator();it.hasNext();){
			Entry<String, Value> e = it.next();
			String key = e.getKey();
			if(stringKey)key = "\"" + key + "\"";
			gen.append(key+":");
			
			Value v = e.getValue();
					gen.append(v.toString());
				
				if(it.hasNext())gen.append(",");
		}
		
		gen.append("}");		
		
		
		return gen.toString();
	}
}
