/* Stand-in for the file-transfer library com.random.trxxxansfer: state of one file being sent or received (stubs/) */
package com.random.trxxxansfer.entity;

import java.io.File;

public class TransferInfo {
    /** Unique per file, never null. */
    public String id;
    /** 0..100. */
    public int progress;
    /** The file written by the receiver; null on the sender side. */
    public File destFile;
    /** The source file read by the sender; null on the receiver side. */
    public File targetFile;
}
