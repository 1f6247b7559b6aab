// Stand-in for Material's dropdown-menu end-icon delegate (minified): what TaskRunnable kind 9 reads.
package fieldicons;

import android.widget.AutoCompleteTextView;

public class DropdownIconDelegate {
    public AutoCompleteTextView dropdownView;
    public boolean popupShowing;

    public void setEndIconChecked(boolean checked) {
    }
}
