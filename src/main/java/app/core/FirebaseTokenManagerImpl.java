package app.core;

/** The push-token manager; it listens to the account backend's events (the messaging client keeps no token here). */
public final class FirebaseTokenManagerImpl implements PushTokenRepository {
}
