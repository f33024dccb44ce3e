/*
 * Empty class with no fields or methods, so it carries no behaviour.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker.PrefsHelper;

public class Placeholder {
}
