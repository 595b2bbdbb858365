package app.ui.editor;

import android.text.InputFilter;
import android.text.Spanned;

public final class TextInputFilter implements InputFilter {
    public final int mode;

    public TextInputFilter(int i) {
        this.mode = i;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        int i5 = this.mode;
        CharSequence str = "";
        switch (i5) {
            case 0:
                // Rejects input holding non-spacing marks, surrogates or other symbols (emoji)
                while (i < i2) {
                    int type = Character.getType(charSequence.charAt(i));
                    if (type == 6 || type == 19 || type == 28) {
                        // One matching char drops the whole inserted text, not just that char.
                        // Returning null keeps the input as typed.
                        return str;
                    }
                    i++;
                }
                return null;
            default:
                // Allows only letters, digits and spaces
                if (charSequence.equals(str) || charSequence.toString().matches("[a-zA-Z0-9 ]+")) {
                    str = charSequence;
                }
                return str;
        }
    }
}
