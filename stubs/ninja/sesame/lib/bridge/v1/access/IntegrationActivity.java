package ninja.sesame.lib.bridge.v1.access;

// Stand-in for the bridge library's screen where the other app asks to enable the integration.
public class IntegrationActivity extends android.app.Activity {
}
