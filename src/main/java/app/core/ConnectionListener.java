/*
 * Listener callbacks for a connection succeeding or failing, plus an isConnected hook.
 */
package app.core;

public interface ConnectionListener extends Listener {
  void onConnected();

  void onConnectionFailed();

  void isConnected();
}
