// Stand-in for FullscreenVideoView's listener type (a JitPack library, not served), under the
// shrunk name VideoPlayerPreviewActivityAF passes an empty one by; it has no hooks the app uses.
package y2;

public abstract class a_2 {
}
