/* Stand-in (stubs/) for the file-transfer library's TransferInfo: one file being sent or received. */
package com.random.transfer.entity;

import java.io.File;

public class TransferInfo {
    public String id;
    /** Percent done, 0 to 100. */
    public int progress;
    /** The receiver's file. */
    public File destFile;
    /** The sender's file. */
    public File targetFile;
}
