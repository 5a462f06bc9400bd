/*
 * Gathers static wrappers around Android platform and javax.net.ssl calls: ALPN on SSL sockets,
 * notification ranking suggestions, media codec traits and performance points, RenderNode drawing,
 * predefined vibrations, view inflation, channel importance, the home role, color-state drawables
 * and the Downloads collection. Most methods pass their arguments to a single platform call and
 * return its result unchanged, adding no checks or state. The class has no fields, so its helpers
 * can be called in any order. Two helpers cast an Object to a platform type, and the 720p,
 * overlapping-rendering and home-role helpers supply fixed arguments.
 */
package app.core;

import android.app.NotificationChannel;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.RenderNode;
import android.graphics.drawable.ColorStateListDrawable;
import android.media.MediaCodecInfo;
import android.net.Uri;
import android.os.VibrationEffect;
import android.provider.MediaStore;
import android.service.notification.NotificationListenerService;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public abstract class ApiCompat {

    // --- sslSocket helpers ---
    public static String getApplicationProtocol(SSLSocket socket) {
        // Returns the protocol that ALPN negotiated on this socket, which may be null if the
        // handshake has not settled it yet.
        return socket.getApplicationProtocol();
    }

    public static void setApplicationProtocols(SSLParameters params, String[] protocols) {
        // The array is offered to the peer in preference order, so the first entry is the protocol
        // most wanted.
        params.setApplicationProtocols(protocols);
    }

    // --- notification ranking / smart actions ---
    public static List getSmartActions(NotificationListenerService.Ranking ranking) {
        // Raw List types are returned, so callers must cast the elements themselves.
        return ranking.getSmartActions();
    }

    public static List getSmartReplies(NotificationListenerService.Ranking ranking) {
        return ranking.getSmartReplies();
    }

    // --- media codec metadata ---
    public static boolean isSoftwareOnly(MediaCodecInfo info) {
        return info.isSoftwareOnly();
    }

    public static boolean isVendor(MediaCodecInfo info) {
        return info.isVendor();
    }

    public static boolean isAlias(MediaCodecInfo info) {
        return info.isAlias();
    }

    public static boolean isHardwareAccelerated(MediaCodecInfo info) {
        return info.isHardwareAccelerated();
    }

    // --- performance points ---
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint newPerformancePoint(
            int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint create720pPerformancePoint() {
        // Fixed point of 1280 by 720 pixels at 60 frames per second, handy as the reference for a
        // covers check against a codec's supported points.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint asPerformancePoint(Object value) {
        // Unchecked cast: a value of any other type throws ClassCastException, while null passes
        // through as null.
        return (MediaCodecInfo.VideoCapabilities.PerformancePoint) value;
    }

    public static boolean covers(
            MediaCodecInfo.VideoCapabilities.PerformancePoint first,
            MediaCodecInfo.VideoCapabilities.PerformancePoint second) {
        // True when the first point can handle the second's workload, for example a codec point
        // checked against the 720p point above.
        return first.covers(second);
    }

    public static List getSupportedPerformancePoints(
            MediaCodecInfo.VideoCapabilities caps) {
        return caps.getSupportedPerformancePoints();
    }

    // --- RenderNode API ---
    public static RenderNode createMainNode() {
        // The string is only a debug name that labels the node in rendering tools; the main and
        // shadow nodes differ only by this name.
        return new RenderNode("OffscreenLayer.main");
    }

    public static RenderNode createShadowNode() {
        return new RenderNode("OffscreenLayer.shadow");
    }

    public static void setPosition(RenderNode node, int left, int top, int right, int bottom) {
        // Coordinates are in pixels, so a node set to (0, 0, 200, 100) is 200 wide and 100 high.
        node.setPosition(left, top, right, bottom);
    }

    public static void setAlpha(RenderNode node, float alpha) {
        node.setAlpha(alpha);
    }

    public static void setHasOverlappingRendering(RenderNode node) {
        // Always passes true; this helper cannot turn overlapping rendering back off.
        node.setHasOverlappingRendering(true);
    }

    public static void drawRenderNode(Canvas canvas, RenderNode node) {
        canvas.drawRenderNode(node);
    }

    public static void endRecording(RenderNode node) {
        // The platform requires a matching beginRecording on the same node before this call.
        node.endRecording();
    }

    // --- VibrationEffect ---
    public static VibrationEffect createPredefinedVibration(int effectId) {
        return VibrationEffect.createPredefined(effectId);
    }

    // --- LayoutInflater ---
    public static View createView(LayoutInflater inflater, Context context, String name, AttributeSet attrs) throws ClassNotFoundException {
        // Passing a null prefix means name must be a fully qualified class name; a class that
        // cannot be found surfaces as ClassNotFoundException to the caller.
        return inflater.createView(context, name, null, attrs);
    }

    // Intentionally empty.
    public static void warmUp() {
    }

    // --- notifications channel state ---
    public static boolean hasUserSetImportance(NotificationChannel channel) {
        return channel.hasUserSetImportance();
    }

    // --- home role ---
    public static boolean isAvailableRole(RoleManager manager) {
        // The availability check, the held check and the request intent all use the same home role
        // string, so they must change together.
        return manager.isRoleAvailable("android.app.role.HOME");
    }

    public static boolean isHoldRole(RoleManager manager) {
        return manager.isRoleHeld("android.app.role.HOME");
    }

    public static RoleManager asRoleManager(Object manager) {
        // Unchecked cast, as with asPerformancePoint: a wrong type throws ClassCastException.
        return (RoleManager) manager;
    }

    public static Intent createRequestRoleIntent(RoleManager manager) {
        return manager.createRequestRoleIntent("android.app.role.HOME");
    }

    // --- misc ---
    public static ColorStateList getColorStateList(ColorStateListDrawable drawable) {
        return drawable.getColorStateList();
    }

    public static Uri getDownloadsUri() {
        // Points at the Downloads collection on the primary external volume.
        return MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    }
}
