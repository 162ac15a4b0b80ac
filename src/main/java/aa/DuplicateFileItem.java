package aa;

import java.io.File;

/**
 * One file of a DuplicateGroup. Selected files are deleted; the scan clears selected only for
 * each group's first file.
 */
public class DuplicateFileItem {
    public File file;
    public int type;
    public boolean selected = true;
}
