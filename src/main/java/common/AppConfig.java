package common;

/** The home list's name for config.RemoteConfigHelper. */
public class AppConfig extends config.RemoteConfigHelper {
}
