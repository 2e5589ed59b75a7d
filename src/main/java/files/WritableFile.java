/*
 * Subclasses write len bytes of b starting at off, and release the file on close.
 */
package files;

import java.io.Closeable;
import java.io.IOException;

/**
 * A file opened for writing, however it was opened.
 */
public abstract class WritableFile implements Closeable {
    public abstract void write(byte[] b, int off, int len) throws IOException;
}
