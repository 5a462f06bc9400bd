/*
 * Click handler for a launcher help item. If the notifier reports its status as not enabled, it
 * posts an error-screen action to that screen's handler. Otherwise it URL-encodes the stored
 * argument, puts it into the format string held in the url holder, and starts a VIEW intent for
 * the resulting link from the clicked view.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.util.Arrays;

import dralalio.launcher.ui.LauncherActivity;

public final class ViewLinkHandler implements HelpItemExtras {
   public final LauncherActivity $this_apply;
   public final ResultHolder2 $url;
   public final String $urlArg0;

   public ViewLinkHandler(LauncherActivity owner, String urlArgument, ResultHolder2 url) {
      this.$this_apply = owner;
      this.$urlArg0 = urlArgument;
      this.$url = url;
   }

   @Override
   public final Object invoke(Object action, Object target, Object actionView, Object extras) {
      LauncherAction launcherAction = (LauncherAction)action;
      View view = (View)target;
      ActionView source = (ActionView)actionView;
      Bundle bundle = (Bundle)extras;
      LauncherActivity owner = this.$this_apply;
      if (!((NotifierImpl)owner.notifier).getStatus().enabled) {
         ErrorScreen errorScreen = (ErrorScreen)owner.errorScreen;
         ApplyFunction screenAction = new ApplyFunction(7, errorScreen);
         CoroutineLauncher2.runOn(errorScreen.handler, screenAction);
      } else {
         String urlArgument = this.$urlArg0;
         // An empty argument opens nothing, so no link is built from a blank value.
         if (urlArgument.length() > 0) {
            // Encoding first keeps spaces and reserved characters from breaking the link; for
            // example, "a b" becomes "a%20b" before formatting.
            Object[] args = Arrays.copyOf(new Object[]{Uri.encode(urlArgument)}, 1);
            // The url value is a format string that takes exactly this one argument, usually
            // through a single specifier such as %s.
            String link = String.format((String) this.$url.value, args);
            IntentLauncher.startIntent(new Intent("android.intent.action.VIEW", Uri.parse(link)), (Context)owner.context, view);
         }

      }
      // A unit result is returned on both paths, whether or not a link was opened.
      return UnitResult.INSTANCE;
   }
}
