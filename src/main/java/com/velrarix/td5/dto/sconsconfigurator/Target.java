package com.velrarix.td5.dto.sconsconfigurator;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Target {
  private final String name;

  private final Path location;

  private final List<Platform> platforms;

  private final Set<String> includePaths;

  private final String rule;

  private final LocateInfo locateInfo;

  private final String linkFlag;

  /**
   * Map contains:
   * <ul>
   * <li>Key from the Process to process the File (e.g. COMPILER)</li>
   * <li>Value a list of all Files that should be processed in this Target (with this Process)</li>
   * </ul>
   */
  private final Map<String, List<TD5File>> files;

  private final List<ArchiverInfo> libs;

  private final List<TD5File> alreadyCreatedObjs;

  private final List<TD5File> alreadyCreatedLibs;

  /**
   * Map contains:
   * <ul>
   * <li>Key Process (e.g. COMPILER)</li>
   * <li>Value another Map 2</li>
   * </ul>
   * 
   * The Map 2 contains:
   * <ul>
   * <li>Key Platform</li>
   * <li>Value The flag for the combination of the Key Process and the Key Platform</li>
   * </ul>
   */
  private final Map<String, Map<String, String>> flags;

  /**
   * Path to McsConfiguration file
   */
  private final String mcsConfigurationFilePath;

  /**
   * Copies references, not contents, from the builder, so collections later changed through the
   * builder or a caller show up here.
   */
  public Target(TargetBuilder builder) {
    name = builder.name;
    platforms = builder.platforms;
    includePaths = builder.includePaths;
    rule = builder.rule;
    locateInfo = builder.locateInfo;
    linkFlag = builder.linkFlag;
    files = builder.files;
    flags = builder.flags;
    libs = builder.libs;
    alreadyCreatedObjs = builder.alreadyCreatedObjs;
    alreadyCreatedLibs = builder.alreadyCreatedLibs;
    location = builder.location;
    mcsConfigurationFilePath = builder.mcsConfigurationFilePath;
  }

  public List<Platform> getPlatforms() {
    return platforms;
  }

  /**
   * Returns the first platform flagged for linking. Returns null if none is flagged or platforms
   * is null; any later link platforms are ignored.
   */
  public Platform getLinkPlatform() {
    if (platforms != null) {
      for (Platform p : platforms) {
        if (p.isLinkPlatform()) {
          return p;
        }
      }
    }
    return null;
  }

  public String getName() {
    return name;
  }

  public Path getLocation() {
    return location;
  }

  public Set<String> getIncludePaths() {
    return includePaths;
  }

  public String getRule() {
    return rule;
  }

  public String getLinkFlag() {
    return linkFlag;
  }

  /**
   * Keys are process names such as COMPILER. The map is returned as held, so callers can modify
   * it.
   */
  public Map<String, List<TD5File>> getFiles() {
    return files;
  }

  public List<ArchiverInfo> getLibs() {
    return libs;
  }

  /**
   * Returns a map to find the flag for a process and the platform associated to the {@link Target}
   * 
   * @return - Map contains:
   *         <ul>
   *         <li>Key Process (e.g. COMPILER)</li>
   *         <li>Value another Map 2</li>
   *         </ul>
   * 
   *         The Map 2 contains:
   *         <ul>
   *         <li>Key Platform</li>
   *         <li>Value The flag for the combination of the Key Process and the Key Platform</li>
   *         </ul>
   */
  public Map<String, Map<String, String>> getFlags() {
    return flags;
  }

  public LocateInfo getLocateInfo() {
    return locateInfo;
  }

  public List<TD5File> getAlreadyCreatedObjs() {
    return alreadyCreatedObjs;
  }

  public List<TD5File> getAlreadyCreatedLibs() {
    return alreadyCreatedLibs;
  }

  public String getMcsConfigurationFilePath() {
    return mcsConfigurationFilePath;
  }
}
