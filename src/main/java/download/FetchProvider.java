/*
 * Companion is a shared factory; each create builds a new client with its own pool.
 */
package download;

import downloadclient.FetchClient;

public final class FetchProvider {
    public static final FetchProvider Companion = new FetchProvider();

    public FetchClient create(FetchSettings settings) {
        return new FetchClient(settings);
    }
}
