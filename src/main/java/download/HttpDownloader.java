/*
 * Streams one HTTP response body to disk. It throws IOException on a bad status, a failed write or
 * a failed rename, and both callers treat any such throw as a failed download.
 */
package download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The one GET both downloaders use. The body goes to a ".part" file that is renamed when complete,
 * so a file found under its final name is always whole.
 */
public final class HttpDownloader {
    public void download(String url, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status but 200, e.g. 404, throws before anything is written.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            file.getParentFile().mkdirs();
            File part = new File(file.getPath() + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                // Only the n bytes actually read are written; -1 marks the end of the stream.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            if (!part.renameTo(file)) {
                throw new IOException("Cannot rename " + part);
            }
        } finally {
            // Runs on success and on every throw.
            connection.disconnect();
        }
    }
}
