/*
 * Kinds of user profile: primary, work and private space.
 */
package app.core;

public enum UserProfileType {
    PRIMARY,
    WORK,
    PRIVATE_SPACE
}
