package com.velrarix.td5.buildexecutor;

/**
 * @brief This Exception Class will be used where Parallel Copy Job Exceptions will be thrown.
 */
public class ParallelCopyJobException
      extends RuntimeException
{
   /**
    * A fixed serialVersionUID keeps serialized instances readable across builds while the fields
    * stay the same.
    */
   private static final long serialVersionUID = 8868413625974302905L;
   
   
   /**
    * Instantiates a new parallel copy job exception.
    */
   public ParallelCopyJobException()
   {
      // As a RuntimeException it needs no throws clause, so it can leave methods such as
      // Runnable.run().
      super();
   }
   
   /**
    * Instantiates a new parallel copy job exception.
    *
    * @param message the message
    * @param cause the cause
    * @param enableSuppression the enable suppression
    * @param writableStackTrace the writable stack trace
    */
   public ParallelCopyJobException( final String message, final Throwable cause, final boolean enableSuppression,
            final boolean writableStackTrace )
   {
      // Passing false disables suppressed-exception recording or stack trace capture, as in
      // RuntimeException.
      super( message, cause, enableSuppression, writableStackTrace );
   }
   
   /**
    * Instantiates a new parallel copy job exception.
    *
    * @param message the message
    * @param cause the cause
    */
   public ParallelCopyJobException( final String message, final Throwable cause )
   {
      super( message, cause );
   }
   
   /**
    * Instantiates a new parallel copy job exception.
    *
    * @param message the message
    */
   public ParallelCopyJobException( final String message )
   {
      super( message );
   }
   
   /**
    * Instantiates a new parallel copy job exception.
    *
    * @param cause the cause
    */
   public ParallelCopyJobException( final Throwable cause )
   {
      super( cause );
   }
}
