package com.velrarix.td5.dto.sconsconfigurator;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fields are package-private so Target's constructor can read them directly. Unset fields reach
 * Target as null, except the three lists, which start empty.
 */
public class TargetBuilder {
  String name;

  Path location;

  List<Platform> platforms;

  Set<String> includePaths;

  String rule;

  LocateInfo locateInfo;

  String linkFlag;

  /**
   * Map contains:
   * <ul>
   * <li>Key from the Process to process the File (e.g. COMPILER)</li>
   * <li>Value a list of all Files that should be processed in this Target (with this Process)</li>
   * </ul>
   */
  Map<String, List<TD5File>> files;

  /**
   * Map contains:
   * <ul>
   * <li>Key Process (e.g. COMPILER)</li>
   * <li>Value another Map 2</li>
   * </ul>
   * <p>
   * The Map 2 contains:
   * <ul>
   * <li>Key Platform</li>
   * <li>Value The flag for the combination of the Key Process and the Key Platform</li>
   * </ul>
   */
  Map<String, Map<String, String>> flags;

  List<ArchiverInfo> libs = new ArrayList<>();

  List<TD5File> alreadyCreatedObjs = new ArrayList<>();

  List<TD5File> alreadyCreatedLibs = new ArrayList<>();

  /**
   * Path to mcsConfiguration file
   */
  String mcsConfigurationFilePath;

  public static TargetBuilder targetItem() {
    return new TargetBuilder();
  }

  public TargetBuilder name(String name) {
    this.name = name;
    return this;
  }

  public TargetBuilder location(Path location) {
    this.location = location;
    return this;
  }

  public TargetBuilder platforms(List<Platform> platforms) {
    this.platforms = platforms;
    return this;
  }

  public TargetBuilder includePaths(Set<String> includePaths) {
    this.includePaths = includePaths;
    return this;
  }

  public TargetBuilder rule(String rule) {
    this.rule = rule;
    return this;
  }

  public TargetBuilder locateInfo(LocateInfo locateInfo) {
    this.locateInfo = locateInfo;
    return this;
  }

  public TargetBuilder linkFlag(String linkFlag) {
    this.linkFlag = linkFlag;
    return this;
  }

  public TargetBuilder files(Map<String, List<TD5File>> files) {
    this.files = files;
    return this;
  }

  public TargetBuilder flags(Map<String, Map<String, String>> flags) {
    this.flags = flags;
    return this;
  }

  /**
   * Replaces the default empty list; passing null leaves the Target with null libs.
   */
  public TargetBuilder libs(List<ArchiverInfo> libs) {
    this.libs = libs;
    return this;
  }

  public TargetBuilder alreadyCreatedObjs(List<TD5File> alreadyCreatedObjs) {
    this.alreadyCreatedObjs = alreadyCreatedObjs;
    return this;
  }

  public TargetBuilder alreadyCreatedLibs(List<TD5File> alreadyCreatedLibs) {
    this.alreadyCreatedLibs = alreadyCreatedLibs;
    return this;
  }

  public TargetBuilder mcsConfigurationFile(String mcsConfigurationFilePath) {
    this.mcsConfigurationFilePath = mcsConfigurationFilePath;
    return this;
  }

  public void validate() {
    // TODO: Validate if all necessary parameters are set
  }

  /**
   * build never rejects a builder, whatever fields are set. Each call makes a new Target sharing
   * this builder's collections.
   */
  public Target build() {
    validate();
    return new Target(this);
  }
}
