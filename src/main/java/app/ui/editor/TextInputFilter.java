/*
 * Input filter whose mode picks one of two rules: mode 0 blocks text containing certain character
 * types, and any other mode keeps only ASCII letters, digits and spaces.
 */
package app.ui.editor;

import android.text.InputFilter;
import android.text.Spanned;

public final class TextInputFilter implements InputFilter {
    public final int mode;

    public TextInputFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int i5 = this.mode;
        CharSequence str = "";
        switch (i5) {
            case 0:
                // Rejects input holding non-spacing marks, surrogates or other symbols (emoji)
                while (start < end) {
                    // Checked per UTF-16 unit, so a supplementary emoji is caught through its
                    // surrogate halves; returning null keeps the text as typed, while "" drops the
                    // whole insertion.
                    int type = Character.getType(source.charAt(start));
                    if (type == 6 || type == 19 || type == 28) {
                        return str;
                    }
                    start++;
                }
                return null;
            default:
                // Allows only letters, digits and spaces
                if (source.equals(str) || source.toString().matches("[a-zA-Z0-9 ]+")) {
                    str = source;
                }
                return str;
        }
    }
}
