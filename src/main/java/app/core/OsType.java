/*
 * Operating system kinds, each carrying a numeric code from 0 to 3 that is exposed through
 * CodedEnum.
 */
package app.core;

public enum OsType implements CodedEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int code;

    OsType(int code) {
        this.code = code;
    }

    @Override // CodedEnum
    public final int getCode() {
        return this.code;
    }
}
