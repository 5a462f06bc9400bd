/*
 * Connects SurfaceView holder callbacks and TextureView texture callbacks to one ServiceHub,
 * passing it the current Surface and size. The holder callbacks pass the surface only while the
 * hub's surfaceReady is set, while the texture callbacks always do. Both paths report a size of 0
 * by 0 when their surface is destroyed.
 */
package app.core;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class SurfaceCallbackAdapter implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
  public final ServiceHub host;

   public SurfaceCallbackAdapter(final ServiceHub host) {
      super();
      this.host = host;
   }

   @Override
   public final void surfaceCreated(SurfaceHolder holder) {
    if (this.host.surfaceReady){
            this.host. setSurface(holder.getSurface());
    }
   }

   @Override
   public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      this.host.onSizeChanged(width, height);
   }

   @Override
   public final void surfaceDestroyed(SurfaceHolder holder) {
      if (this.host.surfaceReady){
         this.host.setSurface(null);
      }
      // The size resets to 0 by 0 even when surfaceReady is false and the surface was left in
      // place.
      this.host.onSizeChanged(0, 0);
   }

   @Override
   public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
      ServiceHub controller = this.host;
      // The new Surface wraps the texture, and the hub stores it in its surface field after
      // receiving it through setSurface.
      Surface surface = new Surface(texture);
      controller.setSurface(surface);
      controller.surface = surface;
      controller.onSizeChanged(width, height);
   }

   @Override
   public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
    this.host. setSurface(null);
    this.host. onSizeChanged(0, 0);
    // Returning true lets TextureView release the SurfaceTexture now, since the hub has already
    // dropped its Surface.
    return true;
   }

   @Override
   public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    this.host. onSizeChanged(width, height);
   }

   @Override
   public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
   }
}
