package fetchcore;

/** A part of a download; this client fetches each file whole, so it reports none. */
public final class BlockInfo {
}
