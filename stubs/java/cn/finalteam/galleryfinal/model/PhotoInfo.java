/*
 * Stand-in for GalleryFinal's PhotoInfo (cn.finalteam.galleryfinal.model), which no registry
 * serves. Own code written from this app's callers.
 */
package cn.finalteam.galleryfinal.model;

/** A picked photo: the path of its file. */
public class PhotoInfo {
    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }
}
