package com.velrarix.td5.buildexecutor;

import com.velrarix.td5.dto.db.FileProperties;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @brief Parallel Copy Job.
 */
public final class ParallelCopyJob
{
   
   /**
    * @brief Instantiates a new parallel copy job.
    */
   private ParallelCopyJob()
   {
      
   }
   
   /**
    * @brief Copy files into.
    *
    * @param targetSnapShotLocation the target snap shot location
    * @param tdProjectRoot the td project root
    * @param inputFiles the input files
    */
   public static void copyFilesInto( final Path targetSnapShotLocation, final Path tdProjectRoot, final List<Object> inputFiles )
   {
      // A cached pool starts a thread per copy when none is idle, so the thread count is not
      // bounded by the list size.
      final ExecutorService executorService = Executors.newCachedThreadPool();
      Path targetPath;
      for ( final Object inputFile : inputFiles )
      {
         // Every element must be a FileProperties; anything else throws ClassCastException.
         final FileProperties fileProperties = (FileProperties) inputFile;
         // Read the Source Path
         final String fileName = fileProperties.getFileName();
         final Path sourceFile = fileProperties.getFilePath().resolve( fileName );
         
         // Construct the Target Path
         targetPath = targetSnapShotLocation.resolve( tdProjectRoot.relativize( fileProperties.getFilePath() ).resolve( fileName ) );
         
         // Missing source files are skipped without error.
         if ( Files.exists( sourceFile ) )
         {
            final CopyJob copyJob = new CopyJob( sourceFile, targetSnapShotLocation.resolve( targetPath ) );
            executorService.submit( copyJob );
         }
         
      }
      
      // Returns only after every submitted copy has ended.
      executorService.shutdown();
      // wait until job be done
      while ( !executorService.isTerminated() )
      {
         
      }
   }
}
