/*
 * Holds one selectable language entry: a display name, a second name, a code and a drawable, plus
 * a checked flag, the only field that changes after construction. Package-private fields let this
 * package read them without getters.
 */
package com.nortevo.models;

import android.graphics.drawable.Drawable;

public class LanguageModel {
    Drawable lanPic;
    String laCode;
    String lanNaam;

    String lanName;
    boolean isChecked;

    /**
     * Arguments come as name, lanNaam, code, picture, flag, which differs from the field
     * declaration order.
     */
    public LanguageModel(String lanName, String lanNaam, String laCode, Drawable lanPic,
                         boolean isChecked) {
        this.lanName = lanName;
        this.lanNaam = lanNaam;
        this.laCode = laCode;
        this.lanPic = lanPic;
        this.isChecked = isChecked;
    }

    public final String getLaCode() {
        return this.laCode;
    }

    public final String getLanNaam() {
        return this.lanNaam;
    }

    public final String getLanName() {
        return this.lanName;
    }

    public final Drawable getLanPic() {
        return this.lanPic;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean checked) {
        this.isChecked = checked;
    }
}
