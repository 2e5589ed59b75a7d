package app.ads;

/** The reward task's name for config.RemoteConfigHelper. */
public class AdsConfig extends config.RemoteConfigHelper {
}
