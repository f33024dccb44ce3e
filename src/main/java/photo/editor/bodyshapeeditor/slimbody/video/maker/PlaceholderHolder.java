/*
 * Declares no members and holds no state or behaviour.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

public final class PlaceholderHolder {
}
