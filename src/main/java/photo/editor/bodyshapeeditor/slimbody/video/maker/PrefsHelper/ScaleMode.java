/*
 * Chooses whether BitmapUtils crops the source or fits it inside the target.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker.PrefsHelper;

public enum ScaleMode {
    CROP,
    FIT
}
