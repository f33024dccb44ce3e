/*
 * Declares a public final class that has no members of its own.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

public final class PendingListener {
}
