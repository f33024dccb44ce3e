/*
 * Completion hook: implementers are notified through the single no-argument onDone method.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker.PrefsHelper;

public interface Callback {
    void onDone();
}
