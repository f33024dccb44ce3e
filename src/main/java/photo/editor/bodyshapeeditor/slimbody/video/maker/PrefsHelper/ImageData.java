/*
 * Holds the original, output, preview and saved file paths of one image, each defaulting to the
 * empty string, plus two static lists shared across the whole process. The lists are raw
 * ArrayLists, so element types are not checked.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker.PrefsHelper;

import java.util.ArrayList;

public class ImageData {
    public static ArrayList pictureList = new ArrayList();
    public static ArrayList tempList = new ArrayList();
    String originalPath = "";
    String outputPath = "";
    String previewPath = "";
    String savedPath = "";

    public static ArrayList getPictureList() {
        return pictureList;
    }

    public static void setPictureList(ArrayList pictureList) {
        // The setters swap the shared reference, so code that kept the list from an earlier getter
        // call still holds the old object.
        ImageData.pictureList = pictureList;
    }

    public static ArrayList getTempList() {
        return tempList;
    }

    public static void setTempList(ArrayList tempList) {
        ImageData.tempList = tempList;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public String getOriginalPath() {
        return this.originalPath;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    public String getOutputPath() {
        return this.outputPath;
    }

    public void setSavedPath(String savedPath) {
        this.savedPath = savedPath;
    }

    public String getPreviewPath() {
        return this.previewPath;
    }

    public String getSavedPath() {
        return this.savedPath;
    }
}
