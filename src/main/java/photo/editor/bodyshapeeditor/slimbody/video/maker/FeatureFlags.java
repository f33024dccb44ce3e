/*
 * A single compile-time constant, inlined into every class that reads it.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

public final class FeatureFlags {
    public static final boolean enabled = true;
}
