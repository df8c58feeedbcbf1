/*
 * Collects the layout view ids that screens and tests pass to findViewById in one holder of int
 * constants, each copied from the generated R.id at class load. Callers can then refer to ViewIds
 * instead of R.id.
 */
package tai.geometry.fiction;

/**
 * The view ids that the screens look up with findViewById, each the R.id of the view in that
 * screen's layout.
 */
public final class ViewIds {
    public static final int actionButton = R.id.actionButton;
    public static final int backButton = R.id.backButton;
    public static final int bookFile = R.id.bookFile;
    public static final int bookName = R.id.bookName;
    public static final int categoryText = R.id.categoryText;
    public static final int cover = R.id.cover;
    public static final int moreText = R.id.moreText;
    public static final int noticeClose = R.id.noticeClose;
    public static final int noticeLayout = R.id.noticeLayout;
    public static final int pickAudiosButton = R.id.pickAudiosButton;
    public static final int pickImageButton = R.id.pickImageButton;
    public static final int pickImagesButton = R.id.pickImagesButton;
    public static final int pickVideosButton = R.id.pickVideosButton;
    public static final int recommendList = R.id.recommendList;
    public static final int recyclerView = R.id.recyclerView;
    public static final int save = R.id.save;
    public static final int searchEdit = R.id.searchEdit;
    public static final int shelfList = R.id.shelfList;
    /**
     * The constant is topBar but the resource is topbar, so renaming the layout id means changing
     * only the right-hand side.
     */
    public static final int topBar = R.id.topbar;

    /**
     * The private constructor keeps the holder from being instantiated outside the class; only its
     * static fields are read.
     */
    private ViewIds() {
    }
}
