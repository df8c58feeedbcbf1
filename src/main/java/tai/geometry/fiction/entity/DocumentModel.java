/*
 * LitePal-persisted record of a title, a path and an int type, with a mask-based constructor that
 * substitutes defaults for chosen arguments.
 */
package tai.geometry.fiction.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.litepal.crud.LitePalSupport;

public final class DocumentModel extends LitePalSupport {
    private String title;
    private String path;
    private int type;


    /**
     * Mask 7 sets bits 1, 2 and 4, so the passed values are ignored and the record starts with
     * title "", path "" and type 0.
     */
    public DocumentModel() {
        this(null, null, 0, 7,null);
    }

    /**
     * Stores the arguments as given, null strings included, with no checks on type.
     */
    public DocumentModel(String title, String path, int type) {
        this.title = title;
        this.path = path;
        this.type = type;
    }

    // Bits of defaultsMask mark the arguments that fall back to their defaults
    public DocumentModel(String title, String path, int type, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? "" : title, (defaultsMask & 2) != 0 ? "" : path, (defaultsMask & 4) != 0 ? 0 : type);
    }


    public final String getPath() {
        return this.path;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }


}
