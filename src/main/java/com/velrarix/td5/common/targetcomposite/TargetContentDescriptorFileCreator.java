/*
 * Writes the target content description file: one "#include <name>" line plus a blank line for
 * each enabled composite list of the target description, in the order getCompositeListBeans
 * returns them. It returns that file's path for the preprocessing step TargetTDCLContentResolver
 * runs next. The output path comes from TargetCompositeUtilities and is resolved once in the
 * constructor.
 */
package com.velrarix.td5.common.targetcomposite;

import com.velrarix.td5.dto.configuration.BuildProperties;
import com.velrarix.td5.dto.db.CompositeListBean;
import com.velrarix.td5.dto.db.TargetDescriptionInfoBean;
import com.velrarix.td5.exceptions.TD5Exception;
import com.velrarix.td5.logger.utility.Messages;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.logging.Level;
import java.util.logging.Logger;

// In this class, target content description file is created
// this file consists of collections of composite lists as include statement
public class TargetContentDescriptorFileCreator {
  private final TargetDescriptionInfoBean targetDescriptionInfoBean;
  private final String targetContentDescriptionFilePathName;
  private final Logger logger;

  public TargetContentDescriptorFileCreator(TargetDescriptionInfoBean targetDescriptionInfoBean,
      BuildProperties selectedBuildProperties) {
    this.targetDescriptionInfoBean = targetDescriptionInfoBean;
    this.logger = selectedBuildProperties.getLogger();
    this.targetContentDescriptionFilePathName = TargetCompositeUtilities
        .getTargetContentDescriptionFilePathName(selectedBuildProperties);
  }

  public Path createTargetContentDescriptionFile() throws TD5Exception {
    logger.log(Level.INFO, Messages.msg_2403);

    // Stays true unless at least one enabled list is written. If every list is disabled or the
    // collection is empty, a TD5Exception is thrown below, even though the writer has already
    // created or truncated the file.
    boolean targetContentDescriptionSectionEmpty = true;
    File outFile = new File(targetContentDescriptionFilePathName);
    try(PrintWriter targetTDCLWriter = new PrintWriter(outFile)) {
      // place each enabled composite list as include statement
      for (CompositeListBean compositeListBean : targetDescriptionInfoBean.getCompositeListBeans()) {
        if (! compositeListBean.isDisabled()) {
          // Names are trimmed, so a list named " base.tdcl " is written as "#include <base.tdcl>".
          targetTDCLWriter.println(
              "#include <" + compositeListBean.getCompositeListName().trim() + ">");
          targetTDCLWriter.println();
          targetContentDescriptionSectionEmpty = false;
        }
      }
    } catch(IOException e){
      // PrintWriter(File) fails with FileNotFoundException, which is an IOException, when the file
      // cannot be created or opened; the path is put into the message.
      throw new TD5Exception(Messages.msg_2425, new Object[]{targetContentDescriptionFilePathName});
    } catch(NullPointerException e){
      throw new TD5Exception(Messages.msg_2425, new Object[]{targetContentDescriptionFilePathName});
    }

    if (targetContentDescriptionSectionEmpty) {  // no enabled composite list was written
      throw new TD5Exception(Messages.msg_2425, new Object[]{targetContentDescriptionFilePathName});
    }

    logger.log(Level.INFO, Messages.msg_2404);
    return Paths.get(targetContentDescriptionFilePathName);
  }
}
