package aa;

import java.util.ArrayList;

/**
 * Files of the same size and content found by the duplicate scan.
 */
public class DuplicateGroup {
    public String name;
    public ArrayList<DuplicateFileItem> files;
}
