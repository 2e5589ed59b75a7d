/*
 * Adapts a RandomAccessFile to WritableFile. Each write lands at the file's current pointer and
 * advances it, and close() closes the underlying file, so this object owns it from construction
 * on.
 */
package files;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A local file written with random access.
 */
public final class RandomAccessWritableFile extends WritableFile {
    public final RandomAccessFile file;

    public RandomAccessWritableFile(RandomAccessFile file) {
        this.file = file;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        file.write(b, off, len);
    }

    @Override
    public void close() throws IOException {
        file.close();
    }
}
