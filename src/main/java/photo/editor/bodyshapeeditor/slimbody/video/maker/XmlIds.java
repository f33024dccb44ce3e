/*
 * Two compile-time int constants, inlined into each class that reads them.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

public final class XmlIds {
    public static final int network_security_config = 2131034112;
    public static final int provider_paths = 2131034113;
}
