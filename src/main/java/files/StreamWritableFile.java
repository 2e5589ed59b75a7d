/*
 * Adapts a FileOutputStream to WritableFile by forwarding each write and close straight to the
 * stream. Closing this object closes the stream, so the stream must not be used afterwards.
 */
package files;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A file written through a stream, such as one a ContentResolver opened.
 */
public final class StreamWritableFile extends WritableFile {
    public final FileOutputStream out;

    public StreamWritableFile(FileOutputStream out) {
        this.out = out;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    @Override
    public void close() throws IOException {
        out.close();
    }
}
