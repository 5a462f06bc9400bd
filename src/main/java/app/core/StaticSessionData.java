/*
 * Immutable triple of app, OS and device data with value-based equals, hashCode and toString.
 */
package app.core;

/**
 * Contains the static information associated with a session:
 * Application data, OS and device data.
 */
public final class StaticSessionData {
  public final AppData appData;
  public final OsData osData;
  public final DeviceData deviceData;

  public StaticSessionData(AppData appData, OsData osData, DeviceData deviceData) {
    this.appData = appData;
    this.osData = osData;
    this.deviceData = deviceData;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof StaticSessionData)) {
      return false;
    }
    StaticSessionData staticSessionData = (StaticSessionData) obj;
    // Delegates to each part's own equals, so all three fields must be non-null here and in
    // hashCode.
    return appData.equals(staticSessionData.appData) && osData.equals(staticSessionData.osData) && deviceData.equals(staticSessionData.deviceData);
  }

  @Override
  public final int hashCode() {
    // Mixes the three hashes in order, by xor and by multiplying by 1000003, so the same parts in
    // different fields generally hash differently.
    return ((((appData.hashCode() ^ 1000003) * 1000003) ^ osData.hashCode()) * 1000003) ^ deviceData.hashCode();
  }

  @Override
  public final String toString() {
    return "StaticSessionData{appData=" + appData + ", osData=" + osData + ", deviceData=" + deviceData + "}";
  }
}
