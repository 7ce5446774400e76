/*
 * Builds the text of an SConscript build script for the one Target given to the constructor, with
 * one method per section. Each method reads that Target and returns script lines that end in
 * newlines, or "" when there is nothing to write. The syntax itself (calls, assignments,
 * constructor expressions) is produced by SConscriptUtil from Value objects, so this class only
 * decides which calls and variables appear and in what order. Several sections catch a
 * NullPointerException caused by missing Target data, log a warning and return "" instead of
 * failing.
 */
package com.velrarix.td5.sconsgenerator;

import com.velrarix.td5.dto.sconsconfigurator.ArchiverInfo;
import com.velrarix.td5.dto.sconsconfigurator.Platform;
import com.velrarix.td5.dto.sconsconfigurator.Process;
import com.velrarix.td5.dto.sconsconfigurator.TD5File;
import com.velrarix.td5.dto.sconsconfigurator.Target;
import com.velrarix.td5.dto.sconsconfigurator.Value;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.exceptions.util.ExceptionUtilities;
import com.velrarix.td5.logger.LoggerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.FilenameUtils;

/**
 * Only the Target is kept, so each generate method can be called on its own, and calling one again
 * rebuilds its text from the Target's current state.
 */
public class SConscriptCreator implements ISConscriptCreator{
    
    /** Class Logger. */
    private static final Logger logger = LoggerManager
        .getInstance().getTD5Logger();
    
    private final Target target;
    
    public SConscriptCreator (Target target) {
        this.target = target;
    }

    @Override
    public String generateImportSection() throws TD5Exception{
        // The star is passed as a string Value, so its quoting is left to Value.fromString; the
        // result is one Import call plus a newline.
        List<Value> params = new ArrayList<Value>();
        //	Imports
        // Import("*")
        
        Value v = Value.fromString(SConscriptUtil.IMPORT_STAR);
        params.add(v);
        return (new StringBuilder(SConscriptUtil.generateMethod("Import",params))).append("\n").toString();
    }
    
    @Override
    public String generatePlatformsSection() throws TD5Exception {
        try {
            // The LinkedHashSet drops equal platforms but keeps first-seen order; a null platform
            // collection makes this constructor throw NullPointerException, which the handler
            // below turns into an empty section.
            Set<Platform> platforms = new LinkedHashSet(target.getPlatforms());
            List<String> platformNames = new ArrayList<String>();
            for(Platform p : platforms){
                platformNames.add(p.getName());
            }

            return (new StringBuilder(SConscriptUtil.generateMethod(SConscriptUtil.SET_PLATFORM,Value.fromStringList(platformNames)))).append("\n").toString();
        } catch (NullPointerException e) {
            logger.log(Level.WARNING, ExceptionUtilities.getExceptionMessage(e, " Error occured in the generate platforms section."), e);
            return "";
        }
    }
    
    @Override
    public String generateIncludeSection () throws TD5Exception{
        //	Include variable: the include paths, one per line

        Set<String> includePath = target.getIncludePaths();
        // A null include set writes no section at all, but an empty set still writes an empty
        // includePaths variable and the set_include_path call.
        if(includePath!=null){
            StringBuilder val = new StringBuilder();
            // Every path gets its own trailing newline, so paths a and b give the body "a\nb\n".
            for (String s : includePath) {
                val.append(new StringBuilder(s).append("\n"));
            }
            
            StringBuilder section = new StringBuilder("");
            // Triple quotes let the multi-line body sit in one literal, giving includePaths =
            // """a, then b, then """ across three lines, followed by the call that names this
            // variable.
            section.append(SConscriptUtil.generateStringVariable(SConscriptUtil.SECTION_INCLUDE_PATHS, val.toString(),true));
            
            List<Value> params = new ArrayList<Value>();
            params.add(Value.fromVarParam(SConscriptUtil.SECTION_INCLUDE_PATHS));
            
            // Call to set_include_path method. 
            section.append("\n").append(SConscriptUtil.generateMethod(SConscriptUtil.SET_INCLUDE_PATH, params)).append("\n");
            return section.toString();
        }
        
        return "";
    }

    @Override
    public String generateFlagsOptionsAddFilesSection() throws TD5Exception{
        try{
            StringBuilder section = new StringBuilder("");
            // For each platform key, that platform's flag variables are written first and then its
            // option lists and add_files calls. A null file map, or a NullPointerException for any
            // platform, discards the whole section, including platforms that were already written.
            for(Map.Entry<String,List<TD5File>> platformFilesMapEntry : target.getFiles().entrySet()){
                //	Flags separated by the platform, example:
                // 	flags['windows']={'-c','-mc167','-WL,-fC167','-D_ANSI_C_','-WC,-oc,anm,noi,cri=0:4,dls,dpt,dme,muv=0x8000,cpy,chc,reg,gpr=0,srt,psz=C0,ips',..}
                section.append(this.generateFlagsSection(platformFilesMapEntry.getKey()));
                //  Options separated by the file:
                // 	opt_37 = [ TD5Process(processName, cmd, type, platform) ]
                // 	add_files("C:/SRC/Powertrain/CRANK", "Crankshaft_Timing_Stator_Application.h", opt_37)
                section.append(this.generateOptionFilesSection(platformFilesMapEntry.getValue()));
            }
            return section.toString();
        } catch (NullPointerException e) {
            logger.log(Level.WARNING, ExceptionUtilities.getExceptionMessage(e, " Error occured in generate flag options add file section."), e);
            return "";
        }
    }
    
    @Override
    public String generateFlagsSection (String platformName) {
        
        StringBuilder gen = new StringBuilder();
        // resolveFlags never returns null; an unknown platform gives an empty map and therefore an
        // empty string here.
        Map<String, Value> dic = resolveFlags(platformName);

        // Each flag becomes one "name = value" line, in HashMap iteration order rather than input
        // order.
        Iterator<Entry<String, Value>> it = dic.entrySet().iterator();
        while (it.hasNext()){
            Entry<String, Value> e = it.next();
            try {
                gen.append(new StringBuilder(SConscriptUtil.generateVariable(e.getKey(), e.getValue())).append("\n"));
            } catch (Exception e1) {
                logger.log(Level.WARNING, ExceptionUtilities.getExceptionMessage(e1, " Error occured while generatting flags section."), e1);
            }
        }
        
        return gen.toString();
    }
    
    @Override
    public String generateOptionFilesSection (List<TD5File> td5FilesList) throws TD5Exception{
        
        // i counts only lists actually written, so names stay dense (opt_0, opt_1, ...) and
        // restart at opt_0 on every call. generatedDictionaries maps each written name to its
        // right-hand side, and dicNameG holds the name used by the current file's add_files call.
        Integer i = 0;
        Map<String,String> generatedDictionaries = new HashMap<String,String>();
        String dicNameG = "";
        
        // Two buffers keep all opt_N assignments ahead of all add_files calls in the output, so
        // every call refers to a variable already defined.
        StringBuilder genOpt = new StringBuilder();//section that will contain all dictionaries
        StringBuilder genAddFiles = new StringBuilder();//section that will contain all add_files calls
        try{
            for (TD5File td5File : td5FilesList) {
                // The candidate name uses the current i; if the list turns out to be a duplicate,
                // the name is dropped and i is not advanced, so the next new list takes that
                // number.
                String dicName = new StringBuilder(SConscriptUtil.SECTION_FLAG).append(i).toString();
                List<Value> l = resolveFile(td5File);
                String generatedDic = SConscriptUtil.generateListVariable(dicName, Value.fromValueList(l));
                //value part of the generated list variable
                String dicValue = getDicValue(generatedDic);
                
                //Compute if dic was generated already
                boolean isNewDictionary = true;
                // Matching is done on the text after " = " because the candidate's own name never
                // equals a stored one. The search is linear over the lists written so far.
                Iterator<Entry<String, String>> e = generatedDictionaries.entrySet().iterator();
                //for each already generated dictionaries (key,value)
                while(e.hasNext()){
                    Entry<String,String> entry = e.next();
                    String k = entry.getKey();
                    String v = entry.getValue();
                    // Dictionaries are matched on their right-hand side, case included. If a.c and
                    // b.c have the same processes, only opt_0 is written and both add_files calls
                    // refer to it.
                    if(dicValue.equals(v)){
                        //this dictionary already exists and it has the name: dicNameG
                        dicNameG = k;
                        isNewDictionary = false;
                        break;
                    }
                }
                // Example: a.c and b.c with process list P and c.c with list Q give opt_0 and
                // opt_1, then add_files for a.c and b.c with opt_0, and for c.c with opt_1.
                if(isNewDictionary){
                    //it means that the key is the new dic name : dicName
                    generatedDictionaries.put(dicName, dicValue);
                    //insert dictionary in genOpt
                    genOpt.append(new StringBuilder(generatedDic).append("\n"));                    
                    dicNameG = dicName;
                    //update index in dictionary name
                    i++;
                }
                
                List<Value> params = new ArrayList<Value>();
                //	Files dictionaries
                //	add_files("C:/SRC/Powertrain/CRANK", "Crankshaft_Timing_Stator_Application.c", opt_37)
                String filePath = td5File.getParent() != null ? td5File.getParent() : "";
                params.add(Value.fromString(filePath.replace("\\", "/")));
                params.add(Value.fromString(td5File.getName()));
                params.add(Value.fromVarParam(dicNameG));
                
                genAddFiles.append(new StringBuilder(SConscriptUtil.generateMethod(SConscriptUtil.ADD_FILES, params)).append("\n"));
            }
            
            return genOpt.append(genAddFiles.toString()).toString();
        } catch (NullPointerException e) {
            // A NullPointerException, for example from a null list or null processes, drops this
            // whole section, including the lines already built for earlier files.
            logger.log(Level.WARNING, ExceptionUtilities.getExceptionMessage(e, " Error occured while generatting option files section."), e);
            return "";
        }
    }
    
        // Returns the right-hand side of a "name = value" assignment
        public String getDicValue(String dic){
        // Expects text from generateListVariable, which puts " = " right after the name; index 1
        // is the text between the first " = " and any later one.
        String[] dicSplit = dic.split(" = ");
        return dicSplit[1];
    }
    
    @Override
    public String generateLibrariesSection() throws TD5Exception{
        
        StringBuilder gen = new StringBuilder();
        // This section has no NullPointerException handler, so a missing link platform or null
        // lists propagate to the caller.
        String linkPlatform = target.getLinkPlatform().getName();
        
        List<ArchiverInfo> libs = target.getLibs();
        List<TD5File> alreadyCreatedObjs = target.getAlreadyCreatedObjs();
        List<TD5File> alreadyCreatedLibs = target.getAlreadyCreatedLibs();
        
        Integer i = 0;
        
        // "" is returned only when all three lists are empty.
        if(libs.isEmpty() && alreadyCreatedLibs.isEmpty() && alreadyCreatedObjs.isEmpty())
            return "";
                        
        
        for(ArchiverInfo lib : libs){
            String libraryFilePathName = lib.getLibraryFilePathName();
            // getBaseName strips both the directory and the extension, so C:/out/core.a gives
            // lib_core_0 for the first library written.
            String libraryFileName = FilenameUtils.getBaseName(libraryFilePathName);
            StringBuilder libraryNameVar = new StringBuilder(SConscriptUtil.SECTION_LIBRARY);
            libraryNameVar.append(SConscriptUtil.SECTION_LIBRARY_SEPARATOR);
            libraryNameVar.append(libraryFileName);
            libraryNameVar.append(SConscriptUtil.SECTION_LIBRARY_SEPARATOR);
            libraryNameVar.append(i.toString());
            
            List<Value> libraryConstituentFileObjectList = resolveLibraryConstituentFile(lib.getLibraryConstituentFileTypeFilesSetMap());
            
            // A library whose constituent sets are all empty writes nothing, neither its list
            // variable nor create_library, and it does not advance i, so the numbering has no
            // gaps.
            if( libraryConstituentFileObjectList.size() > 0 ){
            
                gen.append(new StringBuilder(SConscriptUtil.generateListVariable(libraryNameVar.toString(), Value.fromValueList(libraryConstituentFileObjectList))).append("\n"));

                List<Value> params = new ArrayList<Value>();
                params.add(Value.fromVarParam(libraryNameVar.toString()));
                params.add(Value.fromString(libraryFileName));
                params.add(Value.fromString(linkPlatform));
                params.add(Value.fromString(libraryFilePathName));
                // The copy and exclude-from-link flags go through fromVarParam as True or False,
                // the same factory used for variable names, instead of as strings.
                params.add(Value.fromVarParam(lib.isCopyLibrary() ? "True" : "False"));
                params.add(Value.fromVarParam(lib.isExcludeFromLink() ? "True" : "False"));                
                
                gen.append(new StringBuilder(SConscriptUtil.generateMethod(SConscriptUtil.CREATE_LIBRARY, params)).append("\n"));
                
                i++;
                
            }

        }

        StringBuilder strBldr = new StringBuilder();
        // Calls for already-built objects are collected first because they all refer to link_proc,
        // which must be written before them and only when at least one object exists.
        for( Iterator<TD5File> it = alreadyCreatedObjs.iterator(); it.hasNext(); ){
            TD5File f = it.next();
            List<Value> params = new ArrayList<Value>();
            params.add(Value.fromString(f.getParent().replace("\\","/")));
            params.add(Value.fromString(f.getName()));
            params.add(Value.fromVarParam("link_proc"));
            strBldr.append(new StringBuilder(SConscriptUtil.generateMethod(SConscriptUtil.ADD_FILES, params)).append("\n"));
        }
        
        if(strBldr.length() > 0){
            // link_proc holds a single TD5Process with process name "link", an empty command name
            // and value, and the link platform's name.
            List<Value> l = new ArrayList<Value>();
            // processName  
            l.add(Value.fromString("link"));
            // flagCMDName  
            l.add(Value.fromString(""));
            // flagCMDValue  
            l.add(Value.fromString(""));
            // Platform name  
            l.add(Value.fromString(target.getLinkPlatform().getName()));                

            List<Value> p = new ArrayList<Value>();
            // With generateVariableName false, only the constructor expression TD5Process(...) is
            // returned, and it is embedded as the one element of link_proc.
            p.add(Value.fromVarParam(SConscriptUtil.generateObjectInstanceVariable("",SConscriptUtil.TD5_PROCESS_CLASS, l, false)));
            gen.append(new StringBuilder(SConscriptUtil.generateListVariable("link_proc", Value.fromValueList(p))).append("\n"));
            gen.append(strBldr.toString());
        }

        // Already-built libraries become add_library(directory, name) calls, written last, after
        // create_library calls and the link_proc block.
        for( Iterator<TD5File> it = alreadyCreatedLibs.iterator(); it.hasNext(); ){
            TD5File f = it.next();
            List<Value> params = new ArrayList<Value>();
            params.add(Value.fromString(f.getParent().replace("\\","/")));
            params.add(Value.fromString(f.getName()));
            gen.append(new StringBuilder(SConscriptUtil.generateMethod(SConscriptUtil.ADD_LIBRARY, params)).append("\n"));
        }
                            
        return gen.toString();
    }
    
    @Override
    public String generateMCSSection() throws TD5Exception{
        String mcsConfigurationFilePathName = target.getMcsConfigurationFilePath();
        
        // A null MCS path writes nothing; otherwise the call takes the path as given and the link
        // platform name.
        if(mcsConfigurationFilePathName!=null){
            List<Value> params = new ArrayList<Value>();
            //	Link argument
            // 	Additional mcs configuration file
            //  add_mcs_configuration(<mcs_configuration_file_path>, <platform_name>)
            params.add(Value.fromString(mcsConfigurationFilePathName));
            params.add(Value.fromString(target.getLinkPlatform().getName()));
            return (new StringBuilder(SConscriptUtil.generateMethod(SConscriptUtil.ADD_MCS_CONFIGURATION, params))).append("\n").toString();
        }
        
        return "";
    }
    
    @Override
    public String generateBuildSection() throws TD5Exception{
        
        StringBuilder gen = new StringBuilder();
        List<Value> list = new ArrayList<Value>();
        //LCFProcessConfig
        List<Value> params = new ArrayList<Value>();
        
        // If locate info is missing, the handler logs it and keeps whatever arguments were added
        // before the failure, possibly none. The LCFProcessConfig call below is still written with
        // them.
        try{
            // LCFProcessConfig(masterLocatorDescriptorFileName, projectSpecificLocatorDescriptorFileName, locatorPreprocessingSwitches)
            params.add(Value.fromString(target.getLocateInfo().getMasterLocatorDescriptorFileName()));
            params.add(Value.fromStringList(target.getLocateInfo().getProjectSpecificLocatorDescriptorFileNameList()));
            params.add(Value.fromStringList(target.getLocateInfo().getLocatorPreprocessingSwitches()));
        } catch (NullPointerException e) {
            logger.log(Level.WARNING, ExceptionUtilities.getExceptionMessage(e, " Error occured while generatting build section."), e);
        }

        // The output order is add_linker_file(LCFProcessConfig(...)), then link_flags = ..., then
        // rule = ..., then build(rule, platform, link_flags), so both variables exist before build
        // refers to them.
        list.add(Value.fromVarParam(SConscriptUtil.generateObjectInstanceVariable("",SConscriptUtil.LCP_PROCESS_CONFIG_CLASS, params, false)));
        gen.append(new StringBuilder(SConscriptUtil.generateMethod(SConscriptUtil.ADD_LINKER_FILE, list)).append("\n"));
        
        //link_flags = ...
        gen.append(new StringBuilder(SConscriptUtil.generateVariable(SConscriptUtil.LINK_FLAGS, Value.fromString(target.getLinkFlag()))).append("\n"));
        //rule = ...
        gen.append(new StringBuilder(SConscriptUtil.generateVariable(SConscriptUtil.RULE, Value.fromString(target.getRule()))).append("\n"));
        //Create the list of parameters for build function
        //build(rule, platformName, link_flags)
        List<Value> listBuild = new ArrayList<Value>();
        listBuild.add(Value.fromVarParam(SConscriptUtil.RULE));
        listBuild.add(Value.fromString(target.getLinkPlatform().getName()));
        listBuild.add(Value.fromVarParam(SConscriptUtil.LINK_FLAGS));
        
        gen.append(new StringBuilder(SConscriptUtil.generateMethod(SConscriptUtil.BUILD, listBuild)).append("\n"));
        
        return gen.toString();
    }
   
    private Map<String,Value> resolveFlags(String platformName) {
        
        // default dictionary in which we will put (flag name, flag value)
        Map<String, Value> opt = new HashMap<String, Value>();
        try {        
            // A platform without flags makes get return null; the entrySet call then throws, the
            // handler logs it, and an empty map is returned.
            Map<String,String> flags = target.getFlags().get(platformName);

           Iterator<Entry<String, String>> it = flags.entrySet().iterator();
           while (it.hasNext()){
               Entry<String, String> e = it.next();
               // Double quotes in flag values get a backslash, so -DN="x" is stored as -DN=\"x\".
               opt.put(e.getKey(),	Value.fromString(e.getValue().replace("\"","\\\"")));
           }
            
        } catch (NullPointerException e) {
            logger.log(Level.WARNING, ExceptionUtilities.getExceptionMessage(e, " Error occured while resolving flags."), e);
        }
        return opt;
    }
    
    private List<Value>	resolveFile (TD5File file) throws TD5Exception {
        List<Value> val = new ArrayList<Value>();
        
        // Each process becomes one TD5Process(name, option expression, flag value, the file's
        // platform name) expression. A NullPointerException here, such as from a null flag,
        // propagates to generateOptionFilesSection's handler.
        Iterator<Process> it = file.getProcesses().iterator();
        while (it.hasNext()){
            Process p = it.next();
            Value v = p.getFlag();
            
            List<Value> params = new ArrayList<Value>();
            params.add(Value.fromString(p.getName()));
            
            // The flag's parameter value is split on ":". "CC:EXTRA" gives the expression CC + " "
            // + EXTRA, joining two names with a space, while "CC" alone fails at index 1 and the
            // catch uses just CC. With "A:B:C", only A and B are used.
            String[] processOptionArray = v.getParamValue().split(":");
	
            try {
                    params.add(Value.fromVarParam(processOptionArray[0]+" + \" \" + "+processOptionArray[1]));	
            } catch (ArrayIndexOutOfBoundsException e) {
                    params.add(Value.fromVarParam(processOptionArray[0]));
            }
            
            params.add(Value.fromVarParam(v.toString()));
            params.add(Value.fromString(file.getPlatform().getName()));

            val.add(Value.fromVarParam(SConscriptUtil.generateObjectInstanceVariable("",SConscriptUtil.TD5_PROCESS_CLASS, params, false)));
        }
        return val;
    }
    
    private List<Value> resolveLibraryConstituentFile (Map<String, Set<String>> libraryConstituentFileTypeFilesSetMap) throws TD5Exception {
        
        List<Value> val = new ArrayList<Value>();
        
        // Each non-empty file set becomes LibraryInputFilesInfo(type, [files]), with the files in
        // the set's iteration order. Empty sets are skipped, and a null set is logged and skipped
        // while the other entries continue.
        for(Map.Entry<String, Set<String>> libraryConstituentFileTypeFilesSetMapEntry : libraryConstituentFileTypeFilesSetMap.entrySet()){
            try{
                Set<String> tmpSet = libraryConstituentFileTypeFilesSetMapEntry.getValue();
                if( tmpSet.size() > 0 ){
                    List<Value> params = new ArrayList<Value>();
                    params.add(Value.fromString(libraryConstituentFileTypeFilesSetMapEntry.getKey()));
                    params.add(Value.fromStringList(new ArrayList(tmpSet)));
                    val.add(Value.fromVarParam(SConscriptUtil.generateObjectInstanceVariable("",SConscriptUtil.LIBRARY_INPUT_FILES_INFO_CLASS, params, false)));
                }
            } catch (NullPointerException e) {
                logger.log(Level.WARNING, ExceptionUtilities.getExceptionMessage(e, " Error occured while resolving library constituent file."), e);
            }
        }
        return val;
    }
    
}
